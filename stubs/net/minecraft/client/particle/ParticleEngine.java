// Stand-in for the host: net.minecraft.client.particle.ParticleEngine of Minecraft 1.21.1.
// Particle textures are art and are not here: each registered type's sprite set holds one sprite,
// named after the type.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public class ParticleEngine {
	protected ClientLevel level;
	private final Map<ResourceLocation, ParticleProvider<?>> providers = new HashMap<>();
	private final List<Particle> particles = new ArrayList<>();

	public void setLevel(@Nullable ClientLevel level) {
		this.level = level;
		particles.clear();
	}

	public <T extends ParticleOptions> void register(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration) {
		ResourceLocation key = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
		providers.put(key, registration.create(new ParticleEngine.MutableSpriteSet(List.of(new TextureAtlasSprite(key)))));
	}

	/** Made by the type's provider and added; null for a type with no provider. */
	@Nullable
	public Particle createParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		Particle particle = makeParticle(options, x, y, z, xSpeed, ySpeed, zSpeed);
		if (particle != null)
			add(particle);
		return particle;
	}

	@Nullable
	@SuppressWarnings("unchecked")
	private <T extends ParticleOptions> Particle makeParticle(T options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(BuiltInRegistries.PARTICLE_TYPE.getKey(options.getType()));
		return provider == null ? null : provider.createParticle(options, level, x, y, z, xSpeed, ySpeed, zSpeed);
	}

	/**
	 * Adds straight to the live list with no cap, while Minecraft queues it and moves it in after
	 * ticking the rest.
	 */
	public void add(Particle particle) {
		particles.add(particle);
	}

	/** Ticks each particle and drops the removed ones. */
	public void tick() {
		particles.forEach(Particle::tick);
		particles.removeIf(particle -> !particle.isAlive());
	}

	@FunctionalInterface
	public interface SpriteParticleRegistration<T extends ParticleOptions> {
		ParticleProvider<T> create(SpriteSet sprites);
	}

	static class MutableSpriteSet implements SpriteSet {
		private final List<TextureAtlasSprite> sprites;

		MutableSpriteSet(List<TextureAtlasSprite> sprites) {
			this.sprites = sprites;
		}

		@Override
		public TextureAtlasSprite get(int age, int lifetime) {
			return sprites.get(age * (sprites.size() - 1) / lifetime);
		}

		@Override
		public TextureAtlasSprite get(RandomSource random) {
			return sprites.get(random.nextInt(sprites.size()));
		}
	}
}
