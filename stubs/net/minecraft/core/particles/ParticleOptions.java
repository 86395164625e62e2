// Stand-in for the host: net.minecraft.core.particles.ParticleOptions of Minecraft 1.21.1.
package net.minecraft.core.particles;

public interface ParticleOptions {
	ParticleType<?> getType();
}
