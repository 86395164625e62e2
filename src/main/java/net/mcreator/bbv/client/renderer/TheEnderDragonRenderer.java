/*
 * Draws TheEnderDragonEntity with a ModelDragon mesh scaled by 1.5 on every axis, a base texture
 * and two extra layers. During rendering the model's setupAnim passes through an inner
 * HierarchicalModel that shares the same root part. That inner model resets the pose and plays
 * keyframe animations tied to the entity's animation states, plus two movement-driven turns chosen
 * by procedures. The first layer draws only when TheEnderDragonDisplayConditionProcedure returns
 * true, and the second always draws with an eyes render type.
 */
package net.mcreator.bbv.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.bbv.client.model.ModelDragon;
import net.mcreator.bbv.client.model.animations.Dragon232Animation;
import net.mcreator.bbv.client.model.animations.DragonAnimation;
import net.mcreator.bbv.client.model.animations.LOOKDOWNAnimation;
import net.mcreator.bbv.entity.TheEnderDragonEntity;
import net.mcreator.bbv.procedures.ReturnturnlProcedure;
import net.mcreator.bbv.procedures.ReturnturnrProcedure;
import net.mcreator.bbv.procedures.TheEnderDragonDisplayConditionProcedure;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class TheEnderDragonRenderer extends MobRenderer<TheEnderDragonEntity, ModelDragon<TheEnderDragonEntity>> {
	public TheEnderDragonRenderer(EntityRendererProvider.Context context) {
		// The third argument is the shadow radius (9 blocks here, against 2 for the overworld
		// dragon). It is not affected by the 1.5 scale applied in scale.
		super(context, new AnimatedModel(context.bakeLayer(ModelDragon.LAYER_LOCATION)), 9f);
		// Redraws the same posed model with a second texture using a cutout, no-cull render type,
		// so fully transparent texels are dropped and back faces stay visible. The layer is
		// skipped whenever the display-condition procedure returns false.
		addLayer(new RenderLayer<TheEnderDragonEntity, ModelDragon<TheEnderDragonEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("bbv:textures/entities/img_2914_1.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int light, TheEnderDragonEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				if (TheEnderDragonDisplayConditionProcedure.execute(entity)) {
					VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					// The overlay is computed with a white-flash amount of 0, so only the hurt
					// tint can change it. The colour -1 (opaque white) keeps the texture
					// untinted and fully opaque.
					this.getParentModel().renderToBuffer(poseStack, vertexConsumer, light, LivingEntityRenderer.getOverlayCoords(entity, 0), -1);
				}
			}
		});
		// The eyes render type draws this texture without world lighting. The layer has no
		// condition, so it is drawn every frame.
		addLayer(new RenderLayer<TheEnderDragonEntity, ModelDragon<TheEnderDragonEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("bbv:textures/entities/download_2_1_1.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int light, TheEnderDragonEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.eyes(LAYER_TEXTURE));
				this.getParentModel().renderToBuffer(poseStack, vertexConsumer, light, LivingEntityRenderer.getOverlayCoords(entity, 0), -1);
			}
		});
	}

	@Override
	protected void scale(TheEnderDragonEntity entity, PoseStack matrixstack, float partialTicks) {
		// The scale is applied to the pose stack before the model and its layers are drawn, so all
		// of them are enlarged alike.
		matrixstack.scale(1.5f, 1.5f, 1.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(TheEnderDragonEntity entity) {
		return ResourceLocation.parse("bbv:textures/entities/img_3021.png");
	}

	private static final class AnimatedModel extends ModelDragon<TheEnderDragonEntity> {
		private final ModelPart root;
		/**
		 * The anonymous model reads root only when root() is called during setupAnim, after the
		 * constructor has assigned it. So it moves the very ModelPart tree that ModelDragon
		 * renders.
		 */
		private final HierarchicalModel animator = new HierarchicalModel<TheEnderDragonEntity>() {
			@Override
			public ModelPart root() {
				return root;
			}

			@Override
			public void setupAnim(TheEnderDragonEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Keyframe animations add offsets to the current pose, so every part is reset
				// first. Without this, the offsets would pile up frame after frame.
				this.root().getAllParts().forEach(ModelPart::resetPose);
				// The last argument scales each state's elapsed time: 1.3 runs Fly 30% faster, 2.0
				// doubles Firefly, and 0.5 halves Smack and Stomp. States that have not started
				// add nothing, and states running together stack their offsets in this order.
				this.animate(entity.animationState0, DragonAnimation.Fly, ageInTicks, 1.3f);
				this.animate(entity.animationState1, DragonAnimation.Firefly, ageInTicks, 2.0f);
				this.animate(entity.animationState2, DragonAnimation.Smack, ageInTicks, 0.5f);
				this.animate(entity.animationState3, DragonAnimation.Stomp, ageInTicks, 0.5f);
				this.animate(entity.animationState4, DragonAnimation.Walk_headlow, ageInTicks, 1.3f);
				this.animate(entity.animationState5, DragonAnimation.Groundidle, ageInTicks, 1f);
				// The turns follow movement rather than time. animateWalk uses limbSwing × 50 × 1
				// as elapsed milliseconds and scales strength by min(limbSwingAmount × 0.8, 1), so
				// a limbSwingAmount of 0.5 gives strength 0.4. The two procedures are checked
				// separately, so both turns can stack.
				if (ReturnturnrProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity)) {
					this.animateWalk(DragonAnimation.turnright, limbSwing, limbSwingAmount, 1f, 0.8f);
				}
				if (ReturnturnlProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity)) {
					this.animateWalk(DragonAnimation.turnleft, limbSwing, limbSwingAmount, 1f, 0.8f);
				}
				this.animate(entity.animationState8, DragonAnimation.Tailwip, ageInTicks, 1f);
				this.animate(entity.animationState9, DragonAnimation.Dive, ageInTicks, 1f);
				this.animate(entity.animationState10, DragonAnimation.Slide, ageInTicks, 1f);
				this.animate(entity.animationState11, DragonAnimation.Flytolatchontower, ageInTicks, 1f);
				this.animate(entity.animationState12, DragonAnimation.Cutscene, ageInTicks, 1f);
				this.animate(entity.animationState13, DragonAnimation.Breathmiddelhealth, ageInTicks, 1f);
				this.animate(entity.animationState14, Dragon232Animation.Walk_headupnew, ageInTicks, 1f);
				this.animate(entity.animationState15, LOOKDOWNAnimation.Lookdown, ageInTicks, 1f);
				this.animate(entity.animationState16, DragonAnimation.Bite, ageInTicks, 1f);
				this.animate(entity.animationState17, DragonAnimation.Roar, ageInTicks, 1f);
				// Roar is bound to both animationState17 and animationState18, the latter at half
				// speed, so the state the entity starts decides the tempo.
				this.animate(entity.animationState18, DragonAnimation.Roar, ageInTicks, 0.5f);
				this.animate(entity.animationState19, DragonAnimation.Groundidle, ageInTicks, 1f);
				this.animate(entity.animationState20, DragonAnimation.Groundbreath, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(TheEnderDragonEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// The keyframe pose is built first, and ModelDragon's own setupAnim runs afterwards on
			// top of the animated parts.
			animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
