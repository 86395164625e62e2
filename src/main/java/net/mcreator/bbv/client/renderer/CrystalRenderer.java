package net.mcreator.bbv.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.bbv.client.model.ModelCrystal;
import net.mcreator.bbv.client.model.animations.CrystalAnimation;
import net.mcreator.bbv.entity.CrystalEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class CrystalRenderer extends MobRenderer<CrystalEntity, ModelCrystal<CrystalEntity>> {
	public CrystalRenderer(EntityRendererProvider.Context context) {
		// The model is wrapped in AnimatedModel so the entity's animation states drive its parts.
		// The 1f is the shadow radius.
		super(context, new CrystalRenderer.AnimatedModel(context.m_174023_(ModelCrystal.LAYER_LOCATION)), 1f);
		// This extra layer redraws the model with the same texture path that m_5478_ returns. The
		// four 1f values keep colour and alpha at full.
		this.m_115326_(new RenderLayer<CrystalEntity, ModelCrystal<CrystalEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("bbv:textures/entities/texture_3.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, CrystalEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110488_(LAYER_TEXTURE));
				this.m_117386_().m_7695_(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1f, 1f, 1f, 1f);
			}
		});
	}

	@Override
	protected void m_7546_(CrystalEntity entity, PoseStack poseStack, float partialTickTime) {
		// Halves the model on every axis.
		poseStack.m_85841_(0.5f, 0.5f, 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(CrystalEntity entity) {
		return new ResourceLocation("bbv:textures/entities/texture_3.png");
	}

	private static final class AnimatedModel extends ModelCrystal<CrystalEntity> {
		private final ModelPart root;
		private final HierarchicalModel animator = new HierarchicalModel<CrystalEntity>() {
			@Override
			public ModelPart m_142109_() {
				// root is read at call time, not cached. This field initializer runs before the
				// constructor assigns root, so capturing it here would give null.
				return AnimatedModel.this.root;
			}

			@Override
			public void m_6973_(CrystalEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Every part goes through m_233569_ before any animation is applied each frame.
				this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
				// Float is applied before hideundergrown, and both run at speed 1f.
				this.m_233385_(entity.animationState0, CrystalAnimation.Float, ageInTicks, 1f);
				this.m_233385_(entity.animationState1, CrystalAnimation.hideundergrown, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void m_6973_(CrystalEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// The animator runs first, so super.m_6973_ sees the animated parts and can still
			// change them.
			this.animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
