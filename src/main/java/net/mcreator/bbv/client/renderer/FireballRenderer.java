package net.mcreator.bbv.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.bbv.client.model.Modelfireball;
import net.mcreator.bbv.client.model.animations.fireballAnimation;
import net.mcreator.bbv.entity.FireballEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class FireballRenderer extends MobRenderer<FireballEntity, Modelfireball<FireballEntity>> {
	public FireballRenderer(EntityRendererProvider.Context context) {
		// The model is wrapped in AnimatedModel so animationState0 drives it. The 1f is the shadow
		// radius. There is no scale override, so the model renders at full size.
		super(context, new FireballRenderer.AnimatedModel(context.m_174023_(Modelfireball.LAYER_LOCATION)), 1f);
		// This second pass redraws with the same texture as m_5478_, with all four colour and
		// alpha values at 1f.
		this.m_115326_(new RenderLayer<FireballEntity, Modelfireball<FireballEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("bbv:textures/entities/img_9681.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, FireballEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110488_(LAYER_TEXTURE));
				this.m_117386_().m_7695_(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1f, 1f, 1f, 1f);
			}
		});
	}

	@Override
	public ResourceLocation m_5478_(FireballEntity entity) {
		return new ResourceLocation("bbv:textures/entities/img_9681.png");
	}

	private static final class AnimatedModel extends Modelfireball<FireballEntity> {
		private final ModelPart root;
		private final HierarchicalModel animator = new HierarchicalModel<FireballEntity>() {
			@Override
			public ModelPart m_142109_() {
				// root is read at call time. This initializer runs before the constructor assigns
				// root.
				return AnimatedModel.this.root;
			}

			@Override
			public void m_6973_(FireballEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Parts go through m_233569_ before Fall is applied each frame.
				this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
				this.m_233385_(entity.animationState0, fireballAnimation.Fall, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void m_6973_(FireballEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// The animator runs before super.m_6973_, which can still change the parts afterwards.
			this.animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
