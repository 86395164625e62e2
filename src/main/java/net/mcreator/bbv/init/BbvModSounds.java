/*
 * Registers four sound events in the "bbv" namespace, each with a variable hearing range. Both the
 * registry name and the event's own location are bbv:musicN, which the game matches against
 * entries in the mod's sounds.json.
 */
package net.mcreator.bbv.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BbvModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "bbv");
	/**
	 * createVariableRangeEvent scales the audible range with the volume the sound is played at,
	 * instead of using a fixed range.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> MUSIC1 = REGISTRY.register("music1", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("bbv", "music1")));
	public static final DeferredHolder<SoundEvent, SoundEvent> MUSIC2 = REGISTRY.register("music2", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("bbv", "music2")));
	public static final DeferredHolder<SoundEvent, SoundEvent> MUSIC3 = REGISTRY.register("music3", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("bbv", "music3")));
	public static final DeferredHolder<SoundEvent, SoundEvent> MUSIC4 = REGISTRY.register("music4", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("bbv", "music4")));
}
