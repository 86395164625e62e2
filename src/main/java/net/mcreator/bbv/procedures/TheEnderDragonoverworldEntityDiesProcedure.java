/*
 * Handles the overworld dragon's death. It stamps the entity's tick count into its synced
 * deathdate field, then, on the server only, sends the explosion particles and the death sound at
 * the given position.
 */
package net.mcreator.bbv.procedures;

import net.mcreator.bbv.entity.TheEnderDragonoverworldEntity;
import net.mcreator.bbv.init.BbvModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class TheEnderDragonoverworldEntityDiesProcedure {
	/**
	 * Records the dragon's age in ticks at its death in deathdate, then bursts into dragon explosion particles with
	 * the dragon's death sound.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// tickCount is the number of ticks this entity instance has existed, not the world's game
		// time. A dragon alive for ten minutes stores about 12000.
		if (entity instanceof TheEnderDragonoverworldEntity _datEntSetI)
			_datEntSetI.getEntityData().set(TheEnderDragonoverworldEntity.DATA_deathdate, entity.tickCount);
		if (world instanceof ServerLevel _level) {
			// 200 particles spread 5, 1 and 5 blocks around the point, a wide flat burst, with
			// speed 1. sendParticles exists only on ServerLevel, hence the guard.
			_level.sendParticles((SimpleParticleType) (BbvModParticleTypes.DRAGONEXPLOSION.get()), x, y, z, 200, 5, 1, 5, 1);
			_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ender_dragon.death")), SoundSource.NEUTRAL, 5, 1);
		}
	}
}
