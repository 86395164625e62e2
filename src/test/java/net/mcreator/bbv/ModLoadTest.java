/*
 * Checks what loading the mod sets up: the bbv blocks, sounds, particle types and features it
 * registers, which particle types override the particle limiter, and the run timing of work queued
 * with BbvMod.queueServerWork. Both tests call StandInHost.get() before anything else.
 */
package net.mcreator.bbv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.neoforged.fml.StandInHost;
import org.junit.jupiter.api.Test;

class ModLoadTest {
	/**
	 * Keeps only the registry keys in the bbv namespace and returns their paths in the registry's
	 * iteration order. The tests compare with ordered lists, so the order of registration matters
	 * as well as the set of names.
	 */
	static List<String> bbv(Registry<?> registry) {
		return registry.keySet().stream().filter(rl -> rl.getNamespace().equals("bbv")).map(ResourceLocation::getPath).toList();
	}

	@Test
	void loadingRegistersBlocksSoundsParticleAndFeatureTypes() {
		StandInHost.get();
		assertEquals(List.of("yes", "dryendstone", "endgrass_1", "endgrass_2", "endgrass_3", "blocktickupdater"), bbv(BuiltInRegistries.BLOCK));
		assertEquals(List.of("music1", "music2", "music3", "music4"), bbv(BuiltInRegistries.SOUND_EVENT));
		assertEquals(List.of("smoke", "particle", "dragonexplosion", "particledust"), bbv(BuiltInRegistries.PARTICLE_TYPE));
		assertEquals(List.of("tower", "tower_2", "pacthesislands"), bbv(BuiltInRegistries.FEATURE));
		// The limiter flag splits the four particle types two and two: particle and particledust
		// leave it off, smoke and dragonexplosion turn it on.
		for (String limited : List.of("particle", "particledust"))
			assertFalse(particle(limited).getOverrideLimiter(), limited);
		for (String unlimited : List.of("smoke", "dragonexplosion"))
			assertTrue(particle(unlimited).getOverrideLimiter(), unlimited);
	}

	private static ParticleType<?> particle(String path) {
		return BuiltInRegistries.PARTICLE_TYPE.get(ResourceLocation.fromNamespaceAndPath("bbv", path));
	}

	@Test
	void queuedWorkRunsOnceOnTheNthServerTick() {
		StandInHost host = StandInHost.get();
		MinecraftServer server = host.startServer();
		AtomicInteger runs = new AtomicInteger();
		// A delay of 3 means the task runs on the third server tick after queueing, not on the
		// first two. It runs once, so ticks four and five leave the count at 1.
		BbvMod.queueServerWork(3, runs::incrementAndGet);
		server.tickServer();
		server.tickServer();
		assertEquals(0, runs.get());
		server.tickServer();
		assertEquals(1, runs.get());
		server.tickServer();
		server.tickServer();
		assertEquals(1, runs.get());
	}
}
