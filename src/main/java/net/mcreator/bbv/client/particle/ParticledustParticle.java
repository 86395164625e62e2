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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ParticledustParticle extends TextureSheetParticle {
	private final SpriteSet spriteSet;

	public static ParticledustParticleProvider provider(SpriteSet spriteSet) {
		return new ParticledustParticleProvider(spriteSet);
	}

	public static class ParticledustParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public ParticledustParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new ParticledustParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
		}
	}

	protected ParticledustParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		m_107250_(0.2f, 0.2f);
		// The base of 40 is shifted by the random draw minus 5, so a draw of 3 gives 38. Math.max
		// keeps the result at 1 or more.
		f_107225_ = Math.max(1, 40 + (this.f_107223_.m_188503_(10) - 5));
		f_107226_ = 0.01f;
		f_107219_ = true;
		// The spawn velocity is cut to 30% on each axis, so a vx of 1.0 becomes 0.3.
		f_107215_ = vx * 0.3;
		f_107216_ = vy * 0.3;
		f_107217_ = vz * 0.3;
		angularVelocity = 0;
		// Spin starts at 0 and speeds up by 0.0001 per tick. After 40 ticks it adds 0.004 per
		// tick.
		angularAcceleration = 0.0001f;
		m_108339_(spriteSet);
	}

	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107431_;
	}

	@Override
	public float m_5902_(float scale) {
		Level world = this.f_107208_;
		return super.m_5902_(scale) * (float) (ParticledustParticleVisualScaleProcedure.execute());
	}

	private float angularVelocity;
	private float angularAcceleration;

	@Override
	public void m_5989_() {
		super.m_5989_();
		// The old value must be saved before the add below. Swapping the order would leave both
		// fields equal.
		this.f_107204_ = this.f_107231_;
		this.f_107231_ = this.f_107231_ + angularVelocity;
		angularVelocity = angularVelocity + angularAcceleration;
		// animate the sprite only while airborne
		if (!f_107220_) {
			// This uses integer division. At age 30, 30/12=2, then %4=2, then +1=3, which gives
			// frame 3 of 4. The cycle repeats every 48 ticks.
			m_108337_(spriteSet.m_5819_(f_107224_ / 12 % 4 + 1, 4));
		}
	}
}
