/*
 * Draws TheEnderDragonoverworldEntity with the same ModelDragon mesh at 1.5 scale, a base texture
 * and one eyes layer that is always drawn. setupAnim first passes through an inner
 * HierarchicalModel that shares the model's root part. That inner model resets the pose and plays
 * three keyframe animations driven by the entity's animation states, then ModelDragon's own
 * setupAnim runs.
 */
package net.mcreator.bbv.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.bbv.client.model.ModelDragon;
import net.mcreator.bbv.client.model.animations.DragonAnimation;
import net.mcreator.bbv.client.model.animations.DragonextraanimationAnimation;
import net.mcreator.bbv.entity.TheEnderDragonoverworldEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class TheEnderDragonoverworldRenderer extends MobRenderer<TheEnderDragonoverworldEntity, ModelDragon<TheEnderDragonoverworldEntity>> {
	public TheEnderDragonoverworldRenderer(EntityRendererProvider.Context context) {
		// The shadow radius is 2, and the 1.5 model scale does not change it.
		super(context, new AnimatedModel(context.bakeLayer(ModelDragon.LAYER_LOCATION)), 2f);
		// The eyes render type draws this texture without world lighting. The layer has no
		// condition, so it is drawn over the base texture every frame.
		addLayer(new RenderLayer<TheEnderDragonoverworldEntity, ModelDragon<TheEnderDragonoverworldEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("bbv:textures/entities/download_2_1_1.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int light, TheEnderDragonoverworldEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.eyes(LAYER_TEXTURE));
				// An overlay with white-flash 0 and colour -1 (opaque white) leaves the texture untinted and
				// opaque.
				this.getParentModel().renderToBuffer(poseStack, vertexConsumer, light, LivingEntityRenderer.getOverlayCoords(entity, 0), -1);
			}
		});
	}

	@Override
	protected void scale(TheEnderDragonoverworldEntity entity, PoseStack poseStack, float partialTicks) {
		poseStack.scale(1.5f, 1.5f, 1.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(TheEnderDragonoverworldEntity entity) {
		// The location is parsed anew on each call and is the same for every entity.
		return ResourceLocation.parse("bbv:textures/entities/img_3021.png");
	}

	private static final class AnimatedModel extends ModelDragon<TheEnderDragonoverworldEntity> {
		private final ModelPart root;
		/**
		 * root() reads the enclosing field only when animations run, which is after the
		 * constructor has assigned it. So these animations move the very parts that ModelDragon
		 * renders.
		 */
		private final HierarchicalModel animator = new HierarchicalModel<TheEnderDragonoverworldEntity>() {
			@Override
			public ModelPart root() {
				return root;
			}

			@Override
			public void setupAnim(TheEnderDragonoverworldEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Keyframes add offsets to the current pose, which would otherwise accumulate
				// across frames.
				this.root().getAllParts().forEach(ModelPart::resetPose);
				this.animate(entity.animationState0, DragonAnimation.Fly, ageInTicks, 1.3f);
				// Here Firefly runs at speed 1, while Fly at 1.3 advances 30% faster than elapsed
				// ticks. States that have not started add nothing, and states running together
				// stack.
				this.animate(entity.animationState1, DragonAnimation.Firefly, ageInTicks, 1f);
				this.animate(entity.animationState2, DragonextraanimationAnimation.Breathmiddelhealth2, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(TheEnderDragonoverworldEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Keyframes go first, so ModelDragon's own setupAnim acts on the already animated
			// pose.
			animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
