// Stand-in for the host: the client's part of the loader's start. It posts the client registration
// events on the mod bus, bakes the registered layers, builds the renderers and the particle
// providers, and constructs the client (Minecraft.getInstance()). Not a class of the real host.
package net.neoforged.fml;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.LayerDefinitions;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

public final class StandInClient {
	private StandInClient() {
	}

	/** Layer definitions, then renderers (built from the baked layers), then particle providers. */
	public static Minecraft start(IEventBus modBus) {
		Map<ModelLayerLocation, Supplier<LayerDefinition>> definitions = new LinkedHashMap<>();
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(definitions));
		Map<ModelLayerLocation, LayerDefinition> roots = LayerDefinitions.createRoots();
		definitions.forEach((layer, definition) -> roots.put(layer, definition.get()));
		modBus.post(new EntityRenderersEvent.RegisterRenderers());
		Minecraft minecraft = new Minecraft(new EntityModelSet(roots));
		modBus.post(new RegisterParticleProvidersEvent(minecraft.particleEngine));
		return minecraft;
	}
}
