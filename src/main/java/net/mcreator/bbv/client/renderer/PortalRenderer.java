package net.mcreator.bbv.client.renderer;

import net.mcreator.bbv.client.model.ModelPortal;
import net.mcreator.bbv.entity.PortalEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PortalRenderer extends MobRenderer<PortalEntity, ModelPortal<PortalEntity>> {
	public PortalRenderer(EntityRendererProvider.Context context) {
		// A plain ModelPortal, like PlanetRenderer's model: no animation wrapper, extra layer or
		// scale override. The 0.5f is the shadow radius.
		super(context, new ModelPortal<>(context.bakeLayer(ModelPortal.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(PortalEntity entity) {
		return ResourceLocation.parse("bbv:textures/entities/portal.png");
	}
}
