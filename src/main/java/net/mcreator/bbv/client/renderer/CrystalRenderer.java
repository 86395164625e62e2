/*
 * Draws the crystal mob at half size with a shadow radius of 1, using a model wrapper that drives
 * the parts from keyframe animations. Each frame, AnimatedModel passes setupAnim to an inner
 * HierarchicalModel that shares its root. That inner model resets the pose and plays Float and
 * hideundergrown from the entity's two animation states. The base model's own setupAnim runs after
 * that. A second layer redraws the model in the eyes render type with the same texture.
 */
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
		// The 1f is the shadow radius, and the model is the animated wrapper around the baked
		// crystal layer.
		super(context, new CrystalRenderer.AnimatedModel(context.bakeLayer(ModelCrystal.LAYER_LOCATION)), 1f);
		// This extra layer redraws the model with the same texture path that getTextureLocation returns. The
		// colour -1 (opaque white) keeps colour and alpha at full.
		this.addLayer(new RenderLayer<CrystalEntity, ModelCrystal<CrystalEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("bbv:textures/entities/texture_3.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, CrystalEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				// getOverlayCoords with 0.0F adds no white flash, but still applies the red tint
				// while the entity is hurt.
				VertexConsumer vertexconsumer = bufferSource.getBuffer(RenderType.eyes(LAYER_TEXTURE));
				this.getParentModel().renderToBuffer(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0.0F), -1);
			}
		});
	}

	@Override
	protected void scale(CrystalEntity entity, PoseStack poseStack, float partialTickTime) {
		// Shrinks the model to half size on each axis before it is drawn.
		poseStack.scale(0.5f, 0.5f, 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(CrystalEntity entity) {
		return ResourceLocation.parse("bbv:textures/entities/texture_3.png");
	}

	private static final class AnimatedModel extends ModelCrystal<CrystalEntity> {
		private final ModelPart root;
		/**
		 * root() reads the outer root field only when an animation runs, which is after the
		 * constructor has set it, so this field can be built before the constructor body.
		 */
		private final HierarchicalModel animator = new HierarchicalModel<CrystalEntity>() {
			@Override
			public ModelPart root() {
				return AnimatedModel.this.root;
			}

			@Override
			public void setupAnim(CrystalEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Every part goes through resetPose before any animation is applied each frame.
				this.root().getAllParts().forEach(ModelPart::resetPose);
				// animate only plays a state the entity has started, timed by ageInTicks at speed
				// 1f; Float is applied before hideundergrown.
				this.animate(entity.animationState0, CrystalAnimation.Float, ageInTicks, 1f);
				this.animate(entity.animationState1, CrystalAnimation.hideundergrown, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(CrystalEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// The animator runs first, so super.setupAnim sees the animated parts and can still
			// change them.
			this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
