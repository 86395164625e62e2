/*
 * Draws the fireball mob at full size with a shadow radius of 1. The baked fireball model is
 * wrapped so that a keyframe animation positions its parts before drawing. Each frame, the
 * wrapper's inner HierarchicalModel shares the same root, resets every part and plays Fall from
 * the entity's animationState0. After that, the base model's setupAnim runs. A second layer
 * redraws the model in the eyes render type with the same texture.
 */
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
		// There is no scale override, so the model draws at its baked size, and the 1f sets the
		// shadow radius.
		super(context, new FireballRenderer.AnimatedModel(context.bakeLayer(Modelfireball.LAYER_LOCATION)), 1f);
		// This second pass redraws with the same texture as getTextureLocation, with the colour -1
		// (opaque white), so colour and alpha stay at full.
		this.addLayer(new RenderLayer<FireballEntity, Modelfireball<FireballEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("bbv:textures/entities/img_9681.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, FireballEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				// The eyes render type is fed the same texture; getOverlayCoords with 0.0F still
				// lets the hurt tint show.
				VertexConsumer vertexconsumer = bufferSource.getBuffer(RenderType.eyes(LAYER_TEXTURE));
				this.getParentModel().renderToBuffer(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0.0F), -1);
			}
		});
	}

	@Override
	public ResourceLocation getTextureLocation(FireballEntity entity) {
		return ResourceLocation.parse("bbv:textures/entities/img_9681.png");
	}

	private static final class AnimatedModel extends Modelfireball<FireballEntity> {
		private final ModelPart root;
		/**
		 * root() is read only when setupAnim runs, after the constructor has assigned root, so
		 * initialising this field first is fine.
		 */
		private final HierarchicalModel animator = new HierarchicalModel<FireballEntity>() {
			@Override
			public ModelPart root() {
				return AnimatedModel.this.root;
			}

			@Override
			public void setupAnim(FireballEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Parts go through resetPose before Fall is applied each frame.
				this.root().getAllParts().forEach(ModelPart::resetPose);
				// Fall plays only while animationState0 has been started by the entity; the
				// elapsed time comes from ageInTicks at speed 1f.
				this.animate(entity.animationState0, fireballAnimation.Fall, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(FireballEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// The animator runs before super.setupAnim, which can still change the parts afterwards.
			this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
