// Stand-in for the host: net.minecraft.client.particle.SingleQuadParticle of Minecraft 1.21.1.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class SingleQuadParticle extends Particle {
	protected float quadSize = 0.1F * (random.nextFloat() * 0.5F + 0.5F) * 2.0F;

	protected SingleQuadParticle(ClientLevel level, double x, double y, double z) {
		super(level, x, y, z);
	}

	/** The drawn size; the host draws each frame at this size. */
	public float getQuadSize(float partialTicks) {
		return quadSize;
	}
}
