// Stand-in for the host: net.minecraft.core.registries.BuiltInRegistries of Minecraft 1.21.1.
package net.minecraft.core.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.block.Block;

/**
 * Holds only seven registries, in a plain map, where the game's class holds every built-in
 * registry inside a registry of registries.
 */
public class BuiltInRegistries {
	/** Every built-in registry by key, in the order the host fills them. */
	public static final Map<ResourceKey<?>, MappedRegistry<?>> REGISTRIES = new LinkedHashMap<>();
	public static final Registry<Block> BLOCK = add(Registries.BLOCK, null);
	public static final Registry<Item> ITEM = add(Registries.ITEM, null);
	/** Vanilla sounds are all there: each is made when first asked for. */
	public static final Registry<SoundEvent> SOUND_EVENT = add(Registries.SOUND_EVENT, SoundEvent::createVariableRangeEvent);
	public static final Registry<ParticleType<?>> PARTICLE_TYPE = add(Registries.PARTICLE_TYPE, null);
	public static final Registry<EntityType<?>> ENTITY_TYPE = add(Registries.ENTITY_TYPE, null);
	public static final Registry<Feature<?>> FEATURE = add(Registries.FEATURE, null);
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = add(Registries.CREATIVE_MODE_TAB, null);

	private static <T> Registry<T> add(ResourceKey<? extends Registry<T>> key, java.util.function.Function<net.minecraft.resources.ResourceLocation, T> vanilla) {
		MappedRegistry<T> registry = new MappedRegistry<>(key, vanilla);
		REGISTRIES.put(key, registry);
		return registry;
	}
}
