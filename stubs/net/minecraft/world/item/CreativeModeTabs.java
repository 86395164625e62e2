// Stand-in for the host: net.minecraft.world.item.CreativeModeTabs of Minecraft 1.21.1 (the tabs the mod names).
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = key("building_blocks");
	public static final ResourceKey<CreativeModeTab> NATURAL_BLOCKS = key("natural_blocks");
	public static final ResourceKey<CreativeModeTab> COMBAT = key("combat");
	/**
	 * Minecraft has more tabs than these three, and no ALL list.
	 */
	public static final List<ResourceKey<CreativeModeTab>> ALL = List.of(BUILDING_BLOCKS, NATURAL_BLOCKS, COMBAT);

	private static ResourceKey<CreativeModeTab> key(String name) {
		return ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace(name));
	}
}
