/*
 * Registers four simple particle types in the "bbv" namespace. They carry no extra data, and their
 * sprites and client-side behaviour are attached in BbvModParticles.
 */
package net.mcreator.bbv.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BbvModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(Registries.PARTICLE_TYPE, "bbv");
	/**
	 * The boolean is the type's override-limiter flag. With true, SMOKE and DRAGONEXPLOSION still
	 * spawn when the client's particle setting would reduce them; PARTICLE and PARTICLEDUST pass
	 * false.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SMOKE = REGISTRY.register("smoke", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> PARTICLE = REGISTRY.register("particle", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DRAGONEXPLOSION = REGISTRY.register("dragonexplosion", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> PARTICLEDUST = REGISTRY.register("particledust", () -> new SimpleParticleType(false));
}
