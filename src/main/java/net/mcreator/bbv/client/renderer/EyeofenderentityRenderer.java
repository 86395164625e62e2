/*
 * Draws the mob as a player-shaped humanoid with inner and outer armour models and a fixed
 * texture, then shrinks the whole figure to one hundredth of its size.
 */
package net.mcreator.bbv.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.bbv.entity.EyeofenderentityEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class EyeofenderentityRenderer extends HumanoidMobRenderer<EyeofenderentityEntity, HumanoidModel<EyeofenderentityEntity>> {
	public EyeofenderentityRenderer(EntityRendererProvider.Context context) {
		// The body uses the PLAYER humanoid layer. The 0.5f is the shadow radius.
		super(context, new HumanoidModel(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
		// Armour uses two separate humanoid models, baked from PLAYER_INNER_ARMOR and PLAYER_OUTER_ARMOR.
		this.addLayer((RenderLayer) new HumanoidArmorLayer(this, new HumanoidModel(context.bakeLayer(ModelLayers.PLAYER_INNER_ARMOR)), new HumanoidModel(context.bakeLayer(ModelLayers.PLAYER_OUTER_ARMOR)), context.getModelManager()));
	}

	@Override
	protected void scale(EyeofenderentityEntity entity, PoseStack poseStack, float partialTickTime) {
		// At a factor of 0.01, a player-sized model about 1.8 blocks tall is drawn about 0.018
		// blocks tall.
		poseStack.scale(0.01f, 0.01f, 0.01f);
	}

	@Override
	public ResourceLocation getTextureLocation(EyeofenderentityEntity entity) {
		// Every instance gets this one texture, whatever the entity's state.
		return ResourceLocation.parse("bbv:textures/entities/download_2_1_1.png");
	}
}
