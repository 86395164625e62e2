/*
 * A client-side dust particle. The provider creates each particle from one shared sprite set. The
 * constructor sets the particle's size, its lifetime, a light gravity and a reduced starting
 * speed. Each tick, the particle spins a little faster and steps through sprite frames while
 * airborne. It draws translucent, and its size is scaled by a procedure's value.
 */
package net.mcreator.bbv.client.particle;

import net.mcreator.bbv.procedures.ParticledustParticleVisualScaleProcedure;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ParticledustParticle extends TextureSheetParticle {
	private final SpriteSet spriteSet;

	/**
	 * Returns a provider tied to the given sprite set, so every particle it makes picks from that
	 * set.
	 */
	public static ParticledustParticleProvider provider(SpriteSet spriteSet) {
		return new ParticledustParticleProvider(spriteSet);
	}

	public static class ParticledustParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public ParticledustParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle createParticle(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new ParticledustParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
		}
	}

	protected ParticledustParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		setSize(0.2f, 0.2f);
		// nextInt(10) returns 0..9, so the lifetime is 35 to 44 ticks; a roll of 2 gives 40 + (2 -
		// 5) = 37.
		lifetime = Math.max(1, 40 + (this.random.nextInt(10) - 5));
		gravity = 0.01f;
		hasPhysics = true;
		// The spawn velocity is cut to 30 percent, so a requested speed of 1.0 starts at 0.3 per
		// tick.
		xd = vx * 0.3;
		yd = vy * 0.3;
		zd = vz * 0.3;
		angularVelocity = 0;
		angularAcceleration = 0.0001f;
		pickSprite(spriteSet);
	}

	public ParticleRenderType getRenderType() {
		return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
	}

	@Override
	public float getQuadSize(float scale) {
		Level world = this.level;
		// The base quad size is multiplied by the procedure's value, so 2 doubles the size and 0
		// makes the particle vanish.
		return super.getQuadSize(scale) * (float) (ParticledustParticleVisualScaleProcedure.execute());
	}

	private float angularVelocity;
	private float angularAcceleration;

	@Override
	public void tick() {
		super.tick();
		// oRoll keeps last tick's roll so rendering can interpolate between ticks; the spin grows
		// by 0.0001 per tick, so roll goes 0, 0.0001, 0.0003 over the first three ticks.
		this.oRoll = this.roll;
		this.roll = this.roll + angularVelocity;
		angularVelocity = angularVelocity + angularAcceleration;
		// animate the sprite only while airborne
		if (!onGround) {
			// This index runs 1..4, changes every 12 ticks and repeats every 48; at age 30 it is
			// 30/12=2, 2%4=2, +1=3.
			setSprite(spriteSet.get(age / 12 % 4 + 1, 4));
		}
	}
}
