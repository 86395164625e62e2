/*
 * Draws the player-placed crystal at half size with a shadow radius of 0.5, using the same crystal
 * model and texture as the other crystal renderer. Each frame, the wrapper model's inner
 * HierarchicalModel resets all parts and plays only Float from animationState0. Then the base
 * model's setupAnim runs. An extra layer redraws the model in the eyes render type with the same
 * texture.
 */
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
		// Here the shadow radius is 0.5, half the value the other crystal renderer passes.
		super(context, new PLAYERPLACEDCrystalRenderer.AnimatedModel(context.bakeLayer(ModelCrystal.LAYER_LOCATION)), 0.5f);
		// This extra layer redraws with the same texture path as getTextureLocation, with the colour -1
		// (opaque white), so colour and alpha stay at full.
		this.addLayer(new RenderLayer<PLAYERPLACEDCrystalEntity, ModelCrystal<PLAYERPLACEDCrystalEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("bbv:textures/entities/texture_3.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, PLAYERPLACEDCrystalEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				// The eyes render type gets the same texture; getOverlayCoords with 0.0F gives
				// only the hurt tint.
				VertexConsumer vertexconsumer = bufferSource.getBuffer(RenderType.eyes(LAYER_TEXTURE));
				this.getParentModel().renderToBuffer(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0.0F), -1);
			}
		});
	}

	@Override
	protected void scale(PLAYERPLACEDCrystalEntity entity, PoseStack poseStack, float partialTickTime) {
		// Scales the model by half on each axis before it is drawn.
		poseStack.scale(0.5f, 0.5f, 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(PLAYERPLACEDCrystalEntity entity) {
		return ResourceLocation.parse("bbv:textures/entities/texture_3.png");
	}

	private static final class AnimatedModel extends ModelCrystal<PLAYERPLACEDCrystalEntity> {
		private final ModelPart root;
		/**
		 * root() returns the outer root only once an animation runs, after the constructor has
		 * assigned it.
		 */
		private final HierarchicalModel animator = new HierarchicalModel<PLAYERPLACEDCrystalEntity>() {
			@Override
			public ModelPart root() {
				return AnimatedModel.this.root;
			}

			@Override
			public void setupAnim(PLAYERPLACEDCrystalEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Every part goes through resetPose before Float is applied each frame.
				this.root().getAllParts().forEach(ModelPart::resetPose);
				// Only Float is played here, and only once the entity has started animationState0,
				// timed by ageInTicks at speed 1f.
				this.animate(entity.animationState0, CrystalAnimation.Float, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(PLAYERPLACEDCrystalEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// The animator runs before super.setupAnim, which can still change the parts afterwards.
			this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
