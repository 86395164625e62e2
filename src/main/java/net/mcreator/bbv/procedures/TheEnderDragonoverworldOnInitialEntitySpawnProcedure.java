/*
 * Sets up a newly spawned overworld dragon. It resets the two synced fields that drive its
 * aggression in the tick procedure and plays a growl on the server.
 */
package net.mcreator.bbv.procedures;

import net.mcreator.bbv.entity.TheEnderDragonoverworldEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class TheEnderDragonoverworldOnInitialEntitySpawnProcedure {
	/**
	 * A new overworld dragon starts calm: no hits counted, no attack, and it roars once where it
	 * appears.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The counter and the latch are reset together because the tick procedure sets the latch
		// from the counter and never clears it. A dragon spawned with either one set would turn on
		// the nearest player from its first tick.
		if (entity instanceof TheEnderDragonoverworldEntity _datEntSetI)
			_datEntSetI.getEntityData().set(TheEnderDragonoverworldEntity.DATA_hitbyplayercounter, 0);
		if (entity instanceof TheEnderDragonoverworldEntity _datEntSetL)
			_datEntSetL.getEntityData().set(TheEnderDragonoverworldEntity.DATA_SHOULDATTACKPLAYER, false);
		// The isClientSide check keeps the growl from playing a second time on the client. With a
		// null player argument, every nearby client hears it.
		if (world instanceof Level _level && !_level.isClientSide())
			_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ender_dragon.growl")), SoundSource.NEUTRAL, 5, 1);
	}
}
