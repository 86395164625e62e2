package net.mcreator.bbv.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.bbv.client.model.ModelCrystal;
import net.mcreator.bbv.client.model.animations.CrystalAnimation;
import net.mcreator.bbv.entity.PLAYERPLACEDCrystalEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class PLAYERPLACEDCrystalRenderer extends MobRenderer<PLAYERPLACEDCrystalEntity, ModelCrystal<PLAYERPLACEDCrystalEntity>> {
	public PLAYERPLACEDCrystalRenderer(EntityRendererProvider.Context context) {
		// The shadow radius here is 0.5f, against 1f in CrystalRenderer, though both scale the
		// model by 0.5.
		super(context, new PLAYERPLACEDCrystalRenderer.AnimatedModel(context.m_174023_(ModelCrystal.LAYER_LOCATION)), 0.5f);
		// This extra layer redraws with the same texture path as m_5478_, with all four colour and
		// alpha values at 1f.
		this.m_115326_(new RenderLayer<PLAYERPLACEDCrystalEntity, ModelCrystal<PLAYERPLACEDCrystalEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("bbv:textures/entities/texture_3.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, PLAYERPLACEDCrystalEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110488_(LAYER_TEXTURE));
				this.m_117386_().m_7695_(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1f, 1f, 1f, 1f);
			}
		});
	}

	@Override
	protected void m_7546_(PLAYERPLACEDCrystalEntity entity, PoseStack poseStack, float partialTickTime) {
		// Halves the model on every axis.
		poseStack.m_85841_(0.5f, 0.5f, 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(PLAYERPLACEDCrystalEntity entity) {
		return new ResourceLocation("bbv:textures/entities/texture_3.png");
	}

	private static final class AnimatedModel extends ModelCrystal<PLAYERPLACEDCrystalEntity> {
		private final ModelPart root;
		private final HierarchicalModel animator = new HierarchicalModel<PLAYERPLACEDCrystalEntity>() {
			@Override
			public ModelPart m_142109_() {
				// root is read at call time. This initializer runs before the constructor assigns
				// root, so caching it here would give null.
				return AnimatedModel.this.root;
			}

			@Override
			public void m_6973_(PLAYERPLACEDCrystalEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Every part goes through m_233569_ before Float is applied each frame.
				this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
				// Only Float is applied. Unlike CrystalRenderer, there is no hideundergrown state
				// here.
				this.m_233385_(entity.animationState0, CrystalAnimation.Float, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void m_6973_(PLAYERPLACEDCrystalEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// The animator runs before super.m_6973_, which can still change the parts afterwards.
			this.animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
