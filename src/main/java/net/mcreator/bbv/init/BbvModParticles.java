/*
 * On the client, attaches a sprite-set provider to each particle type from BbvModParticleTypes, so
 * the game can create the visible particle whenever one of those types is spawned.
 */
package net.mcreator.bbv.init;

import net.mcreator.bbv.client.particle.DragonexplosionParticle;
import net.mcreator.bbv.client.particle.ParticleParticle;
import net.mcreator.bbv.client.particle.ParticledustParticle;
import net.mcreator.bbv.client.particle.SmokeParticle;
import net.minecraft.core.particles.ParticleType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BbvModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// registerSpriteSet gives each provider the sprites listed in that particle's JSON
		// description under assets. Calling get() works because particle types are already
		// registered by this point.
		event.registerSpriteSet(BbvModParticleTypes.SMOKE.get(), SmokeParticle::provider);
		event.registerSpriteSet(BbvModParticleTypes.PARTICLE.get(), ParticleParticle::provider);
		event.registerSpriteSet(BbvModParticleTypes.DRAGONEXPLOSION.get(), DragonexplosionParticle::provider);
		event.registerSpriteSet(BbvModParticleTypes.PARTICLEDUST.get(), ParticledustParticle::provider);
	}
}
