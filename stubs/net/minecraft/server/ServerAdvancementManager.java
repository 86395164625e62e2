// Stand-in for the host: net.minecraft.server.ServerAdvancementManager of Minecraft 1.21.1: the loaded advancements.
package net.minecraft.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
	private final Map<ResourceLocation, AdvancementHolder> advancements = new HashMap<>();

	@Nullable
	public AdvancementHolder get(ResourceLocation id) {
		return advancements.get(id);
	}

	/** Loads an advancement with these criteria, as a data pack would. */
	public AdvancementHolder load(ResourceLocation id, List<String> criteria) {
		AdvancementHolder holder = new AdvancementHolder(id, criteria);
		advancements.put(id, holder);
		return holder;
	}
}
