/*
 * On the client, registers layer definitions for five entity models, pairing each model's layer
 * location with the method that builds its geometry. Renderers later bake a model by looking up
 * its layer location, so a model with no layer registered here cannot be created.
 */
package net.mcreator.bbv.init;

import net.mcreator.bbv.client.model.ModelCrystal;
import net.mcreator.bbv.client.model.ModelCustomModel;
import net.mcreator.bbv.client.model.ModelDragon;
import net.mcreator.bbv.client.model.ModelPortal;
import net.mcreator.bbv.client.model.Modelfireball;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BbvModModels {
	/**
	 * This event fires before renderers are constructed, which lets renderer constructors bake the
	 * layers registered here.
	 */
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(ModelCustomModel.LAYER_LOCATION, ModelCustomModel::createBodyLayer);
		event.registerLayerDefinition(ModelCrystal.LAYER_LOCATION, ModelCrystal::createBodyLayer);
		event.registerLayerDefinition(ModelPortal.LAYER_LOCATION, ModelPortal::createBodyLayer);
		event.registerLayerDefinition(Modelfireball.LAYER_LOCATION, Modelfireball::createBodyLayer);
		event.registerLayerDefinition(ModelDragon.LAYER_LOCATION, ModelDragon::createBodyLayer);
	}
}
