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
import net.minecraft.world.level.Level;

/**
 * Renderer for TheEnderDragonEntity. It draws the base texture, then the two layers below in the
 * order they are added, and the model is posed by AnimatedModel.
 */
public class TheEnderDragonRenderer extends MobRenderer<TheEnderDragonEntity, ModelDragon<TheEnderDragonEntity>> {
	public TheEnderDragonRenderer(EntityRendererProvider.Context context) {
		// The third argument is the shadow radius (9 blocks here, against 2 for the overworld
		// dragon). It is not affected by the 1.5 scale applied in m_7546_.
		super(context, new AnimatedModel(context.m_174023_(ModelDragon.LAYER_LOCATION)), 9f);
		// Layers are drawn after the base model, in the order they are added, so this layer lies
		// under the one added next.
		m_115326_(new RenderLayer<TheEnderDragonEntity, ModelDragon<TheEnderDragonEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("bbv:textures/entities/img_2914_1.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, TheEnderDragonEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				double x = entity.m_20185_();
				double y = entity.m_20186_();
				double z = entity.m_20189_();
				Level world = entity.m_9236_();
				if (true) {
					// Draws this layer only on frames where the procedure returns true. On other
					// frames the dragon shows just its base texture and the second layer.
					if (TheEnderDragonDisplayConditionProcedure.execute(entity)) {
						VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
						// The overlay is computed with a white-flash amount of 0, so only the hurt
						// tint can change it. The colour arguments of 1.0 keep the texture
						// untinted and fully opaque.
						this.m_117386_().m_7695_(poseStack, vertexConsumer, light, LivingEntityRenderer.m_115338_(entity, 0), 1.0f, 1.0f, 1.0f, 1.0f);
					}
				}
			}
		});
		// This layer has no condition, so it is drawn on every frame.
		m_115326_(new RenderLayer<TheEnderDragonEntity, ModelDragon<TheEnderDragonEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("bbv:textures/entities/download_2_1_1.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, TheEnderDragonEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110488_(LAYER_TEXTURE));
				this.m_117386_().m_7695_(poseStack, vertexConsumer, light, LivingEntityRenderer.m_115338_(entity, 0), 1.0f, 1.0f, 1.0f, 1.0f);
			}
		});
	}

	@Override
	protected void m_7546_(TheEnderDragonEntity entity, PoseStack matrixstack, float partialTicks) {
		// Scales the whole model by 1.5 on each axis before it is drawn; a 2-block part comes out
		// 3 blocks long. The scale covers every layer.
		matrixstack.m_85841_(1.5f, 1.5f, 1.5f);
	}

	@Override
	public ResourceLocation m_5478_(TheEnderDragonEntity entity) {
		// A new location is built on each call. Changing the path changes the base texture for
		// every frame.
		return new ResourceLocation("bbv:textures/entities/img_3021.png");
	}

	/**
	 * Wraps ModelDragon so the keyframe animations can drive the same parts. The animator returns
	 * this model's root, so both edit one part tree.
	 */
	private static final class AnimatedModel extends ModelDragon<TheEnderDragonEntity> {
		private final ModelPart root;
		private final HierarchicalModel animator = new HierarchicalModel<TheEnderDragonEntity>() {
			@Override
			public ModelPart m_142109_() {
				return root;
			}

			@Override
			public void m_6973_(TheEnderDragonEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Resets every part to its default pose first. Without this, the keyframe offsets
				// would build up from one frame to the next.
				this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
				// The last argument is the playback speed: 1.3 runs the Fly keyframes 30% faster,
				// 2.0 runs them twice as fast and 0.5 at half speed. A state only plays while it
				// is started on the entity. Several running states add their offsets together.
				this.m_233385_(entity.animationState0, DragonAnimation.Fly, ageInTicks, 1.3f);
				this.m_233385_(entity.animationState1, DragonAnimation.Firefly, ageInTicks, 2.0f);
				this.m_233385_(entity.animationState2, DragonAnimation.Smack, ageInTicks, 0.5f);
				this.m_233385_(entity.animationState3, DragonAnimation.Stomp, ageInTicks, 0.5f);
				this.m_233385_(entity.animationState4, DragonAnimation.Walk_headlow, ageInTicks, 1.3f);
				this.m_233385_(entity.animationState5, DragonAnimation.Groundidle, ageInTicks, 1f);
				if (ReturnturnrProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity)) {
					// Driven by limb swing rather than an animation state. It runs on every frame
					// the procedure returns true, with speed capped at 1 and scaled by 0.8.
					this.m_267799_(DragonAnimation.turnright, limbSwing, limbSwingAmount, 1f, 0.8f);
				}
				if (ReturnturnlProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity)) {
					this.m_267799_(DragonAnimation.turnleft, limbSwing, limbSwingAmount, 1f, 0.8f);
				}
				this.m_233385_(entity.animationState8, DragonAnimation.Tailwip, ageInTicks, 1f);
				this.m_233385_(entity.animationState9, DragonAnimation.Dive, ageInTicks, 1f);
				this.m_233385_(entity.animationState10, DragonAnimation.Slide, ageInTicks, 1f);
				this.m_233385_(entity.animationState11, DragonAnimation.Flytolatchontower, ageInTicks, 1f);
				this.m_233385_(entity.animationState12, DragonAnimation.Cutscene, ageInTicks, 1f);
				this.m_233385_(entity.animationState13, DragonAnimation.Breathmiddelhealth, ageInTicks, 1f);
				this.m_233385_(entity.animationState14, Dragon232Animation.Walk_headupnew, ageInTicks, 1f);
				this.m_233385_(entity.animationState15, LOOKDOWNAnimation.Lookdown, ageInTicks, 1f);
				this.m_233385_(entity.animationState16, DragonAnimation.Bite, ageInTicks, 1f);
				this.m_233385_(entity.animationState17, DragonAnimation.Roar, ageInTicks, 1f);
				// Same Roar keyframes as the line above, but at half speed, driven by a separate
				// state. The same applies to Groundidle on states 5 and 19.
				this.m_233385_(entity.animationState18, DragonAnimation.Roar, ageInTicks, 0.5f);
				this.m_233385_(entity.animationState19, DragonAnimation.Groundidle, ageInTicks, 1f);
				this.m_233385_(entity.animationState20, DragonAnimation.Groundbreath, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void m_6973_(TheEnderDragonEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Keyframes are applied first, so whatever the base model's own setup writes lands on
			// top of the animated pose.
			animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
