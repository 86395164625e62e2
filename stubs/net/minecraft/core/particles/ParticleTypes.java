// Stand-in for the host: net.minecraft.core.particles.ParticleTypes of Minecraft 1.21.1 (the particles the mod names).
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {
	public static final SimpleParticleType DRAGON_BREATH = Registry.register(BuiltInRegistries.PARTICLE_TYPE, ResourceLocation.withDefaultNamespace("dragon_breath"), new SimpleParticleType(false));
}
