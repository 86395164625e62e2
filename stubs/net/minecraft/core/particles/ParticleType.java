// Stand-in for the host: net.minecraft.core.particles.ParticleType of Minecraft 1.21.1.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
	private final boolean overrideLimiter;

	protected ParticleType(boolean overrideLimiter) {
		this.overrideLimiter = overrideLimiter;
	}

	/** True: spawned whatever the distance and the particle setting. */
	public boolean getOverrideLimiter() {
		return overrideLimiter;
	}
}
