package net.mcreator.bbv.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.bbv.client.model.Modelfireball;
import net.mcreator.bbv.client.model.animations.fireballAnimation;
import net.mcreator.bbv.entity.FireballfallEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

/**
 * This uses the same model layer, the Fall animation and the same texture as FireballRenderer.
 * Only the entity type differs.
 */
public class FireballfallRenderer extends MobRenderer<FireballfallEntity, Modelfireball<FireballfallEntity>> {
	public FireballfallRenderer(EntityRendererProvider.Context context) {
		// The 1f is the shadow radius. With no scale override, the model renders at full size.
		super(context, new FireballfallRenderer.AnimatedModel(context.m_174023_(Modelfireball.LAYER_LOCATION)), 1f);
		// This second pass redraws with the texture that m_5478_ returns, at full colour and
		// alpha.
		this.m_115326_(new RenderLayer<FireballfallEntity, Modelfireball<FireballfallEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("bbv:textures/entities/img_9681.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, FireballfallEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110488_(LAYER_TEXTURE));
				this.m_117386_().m_7695_(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1f, 1f, 1f, 1f);
			}
		});
	}

	@Override
	public ResourceLocation m_5478_(FireballfallEntity entity) {
		return new ResourceLocation("bbv:textures/entities/img_9681.png");
	}

	private static final class AnimatedModel extends Modelfireball<FireballfallEntity> {
		private final ModelPart root;
		private final HierarchicalModel animator = new HierarchicalModel<FireballfallEntity>() {
			@Override
			public ModelPart m_142109_() {
				// root is read at call time, because this initializer runs before the constructor
				// assigns root.
				return AnimatedModel.this.root;
			}

			@Override
			public void m_6973_(FireballfallEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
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
		public void m_6973_(FireballfallEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// The animator runs first. super.m_6973_ then sees the animated parts and can still
			// change them.
			this.animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
