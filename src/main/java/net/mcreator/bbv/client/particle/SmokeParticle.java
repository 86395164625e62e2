package net.mcreator.bbv.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * The bbv:smoke particle. Its art is not held here: in the plainest form it lives 20 ticks, keeps
 * its spawn velocity (no gravity) and plays its sprites over its life.
 */
@OnlyIn(Dist.CLIENT)
public class SmokeParticle extends TextureSheetParticle {
	private final SpriteSet spriteSet;

	public static ParticleProvider<SimpleParticleType> provider(SpriteSet spriteSet) {
		return (typeIn, worldIn, x, y, z, xSpeed, ySpeed, zSpeed) -> new SmokeParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
	}

	protected SmokeParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		setSize(0.2f, 0.2f);
		lifetime = 20;
		gravity = 0f;
		hasPhysics = true;
		xd = vx;
		yd = vy;
		zd = vz;
		setSpriteFromAge(spriteSet);
	}

	@Override
	public ParticleRenderType getRenderType() {
		return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
	}

	@Override
	public void tick() {
		super.tick();
		setSpriteFromAge(spriteSet);
	}
}
