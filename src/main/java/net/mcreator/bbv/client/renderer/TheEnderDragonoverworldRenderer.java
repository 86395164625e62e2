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

/**
 * Renderer for TheEnderDragonoverworldEntity. It uses the same model layer and base texture as
 * TheEnderDragonRenderer, with a smaller shadow and fewer animations.
 */
public class TheEnderDragonoverworldRenderer extends MobRenderer<TheEnderDragonoverworldEntity, ModelDragon<TheEnderDragonoverworldEntity>> {
	public TheEnderDragonoverworldRenderer(EntityRendererProvider.Context context) {
		super(context, new AnimatedModel(context.m_174023_(ModelDragon.LAYER_LOCATION)), 2f);
		// The only extra layer, drawn on every frame with no condition.
		m_115326_(new RenderLayer<TheEnderDragonoverworldEntity, ModelDragon<TheEnderDragonoverworldEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("bbv:textures/entities/download_2_1_1.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, TheEnderDragonoverworldEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110488_(LAYER_TEXTURE));
				// An overlay with white-flash 0 and colour 1.0 leaves the texture untinted and
				// opaque.
				this.m_117386_().m_7695_(poseStack, vertexConsumer, light, LivingEntityRenderer.m_115338_(entity, 0), 1.0f, 1.0f, 1.0f, 1.0f);
			}
		});
	}

	@Override
	protected void m_7546_(TheEnderDragonoverworldEntity entity, PoseStack poseStack, float partialTicks) {
		// The 1.5 scale matches the other dragon, so both draw at the same size.
		poseStack.m_85841_(1.5f, 1.5f, 1.5f);
	}

	@Override
	public ResourceLocation m_5478_(TheEnderDragonoverworldEntity entity) {
		return new ResourceLocation("bbv:textures/entities/img_3021.png");
	}

	/**
	 * Poses the shared ModelDragon with only three animation states. It uses Breathmiddelhealth2
	 * in place of the other dragon's breath animation.
	 */
	private static final class AnimatedModel extends ModelDragon<TheEnderDragonoverworldEntity> {
		private final ModelPart root;
		private final HierarchicalModel animator = new HierarchicalModel<TheEnderDragonoverworldEntity>() {
			@Override
			public ModelPart m_142109_() {
				return root;
			}

			@Override
			public void m_6973_(TheEnderDragonoverworldEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Resets all parts before animating, so offsets do not build up across frames.
				this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
				this.m_233385_(entity.animationState0, DragonAnimation.Fly, ageInTicks, 1.3f);
				this.m_233385_(entity.animationState1, DragonAnimation.Firefly, ageInTicks, 1f);
				this.m_233385_(entity.animationState2, DragonextraanimationAnimation.Breathmiddelhealth2, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void m_6973_(TheEnderDragonoverworldEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Keyframes first, then the base model's setup, which can override them.
			animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
