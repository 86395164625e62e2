/*
 * Draws the planet mob with the baked custom model, a shadow radius of 0.5 and one fixed texture,
 * with no scaling, animation or extra layers.
 */
package net.mcreator.bbv.client.renderer;

import net.mcreator.bbv.client.model.ModelCustomModel;
import net.mcreator.bbv.entity.PlanetEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PlanetRenderer extends MobRenderer<PlanetEntity, ModelCustomModel<PlanetEntity>> {
	public PlanetRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelCustomModel<>(context.bakeLayer(ModelCustomModel.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(PlanetEntity entity) {
		// Every planet instance uses this single texture.
		return ResourceLocation.parse("bbv:textures/entities/img_29081.png");
	}
}
