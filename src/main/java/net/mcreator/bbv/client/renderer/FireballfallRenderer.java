/*
 * Draws the falling-fireball mob with the same fireball model, texture and Fall animation as the
 * plain fireball, at full size with a shadow radius of 1. An inner HierarchicalModel shares the
 * model's root. Each frame it resets the parts and applies Fall from animationState0, and then the
 * base setupAnim runs. An extra layer draws the model a second time in the eyes render type.
 */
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

public class FireballfallRenderer extends MobRenderer<FireballfallEntity, Modelfireball<FireballfallEntity>> {
	public FireballfallRenderer(EntityRendererProvider.Context context) {
		// The model is not rescaled here, and the 1f passed here is the shadow radius.
		super(context, new FireballfallRenderer.AnimatedModel(context.bakeLayer(Modelfireball.LAYER_LOCATION)), 1f);
		// This second pass redraws with the texture that getTextureLocation returns, at full colour and
		// alpha.
		this.addLayer(new RenderLayer<FireballfallEntity, Modelfireball<FireballfallEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("bbv:textures/entities/img_9681.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, FireballfallEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				// The layer's texture matches getTextureLocation; the overlay from
				// getOverlayCoords with 0.0F carries only the hurt tint.
				VertexConsumer vertexconsumer = bufferSource.getBuffer(RenderType.eyes(LAYER_TEXTURE));
				this.getParentModel().renderToBuffer(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0.0F), -1);
			}
		});
	}

	@Override
	public ResourceLocation getTextureLocation(FireballfallEntity entity) {
		return ResourceLocation.parse("bbv:textures/entities/img_9681.png");
	}

	private static final class AnimatedModel extends Modelfireball<FireballfallEntity> {
		private final ModelPart root;
		/**
		 * The animator shares this model's root and reads it only at animation time, after the
		 * constructor has stored it.
		 */
		private final HierarchicalModel animator = new HierarchicalModel<FireballfallEntity>() {
			@Override
			public ModelPart root() {
				return AnimatedModel.this.root;
			}

			@Override
			public void setupAnim(FireballfallEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Parts go through resetPose before Fall is applied each frame.
				this.root().getAllParts().forEach(ModelPart::resetPose);
				// animate does nothing until the entity starts animationState0, then plays Fall by
				// ageInTicks at normal speed.
				this.animate(entity.animationState0, fireballAnimation.Fall, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(FireballfallEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// The animator runs first. super.setupAnim then sees the animated parts and can still
			// change them.
			this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
