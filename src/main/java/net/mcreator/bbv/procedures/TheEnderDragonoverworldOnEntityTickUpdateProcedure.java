/*
 * Runs the overworld dragon's per-tick aggression on the server. A player hit counter above zero
 * latches SHOULDATTACKPLAYER on. While the latch is on and a player is in range, the dragon looks
 * at the nearest player and starts a breath attack whenever the cooldown flag is clear. Each
 * attack sets the cooldown, shouldattack and a random breath type, deals 6 damage at once, and
 * queues two resets on BbvMod's server work queue: the attack fields after 40 ticks and the
 * cooldown after 100. Attacks therefore start at most about once every 100 ticks.
 */
package net.mcreator.bbv.procedures;

import java.util.Comparator;

import net.mcreator.bbv.BbvMod;
import net.mcreator.bbv.entity.TheEnderDragonoverworldEntity;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class TheEnderDragonoverworldOnEntityTickUpdateProcedure {
	/**
	 * Runs on every tick on both sides, and does nothing once the dragon is dead. Once a player has
	 * hit the dragon (hitbyplayercounter above 0) it turns on players: SHOULDATTACKPLAYER is set, it
	 * faces the nearest player within 64 blocks and, unless the delay is running, breathes at it
	 * (attack type 1 or 2 for 40 ticks, 100 ticks apart).
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Client-side and dead dragons stop here, so every entity data write below happens on the
		// server and reaches clients through syncing.
		if (entity == null || world.isClientSide() || !entity.isAlive())
			return;
		// This method only ever sets the latch to true. Once set, later ticks keep attacking even
		// if the counter falls back to 0.
		if ((entity instanceof TheEnderDragonoverworldEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonoverworldEntity.DATA_hitbyplayercounter) : 0) > 0) {
			if (entity instanceof TheEnderDragonoverworldEntity _datEntSetL)
				_datEntSetL.getEntityData().set(TheEnderDragonoverworldEntity.DATA_SHOULDATTACKPLAYER, true);
		}
		// AABB.ofSize takes full widths, so 128 gives a box reaching 64 blocks each way. The
		// nearest player is chosen by squared distance from (x, y, z): with players 10 and 50
		// blocks away, the one at 10 is the target.
		Player target = world.getEntitiesOfClass(Player.class, AABB.ofSize(new Vec3(x, y, z), 128, 128, 128), e -> true).stream()
				.min(Comparator.comparingDouble(e -> e.distanceToSqr(x, y, z))).orElse(null);
		if (target != null && (entity instanceof TheEnderDragonoverworldEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonoverworldEntity.DATA_SHOULDATTACKPLAYER))) {
			entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(target.getX(), target.getY(), target.getZ()));
			// backupvariblefordelay works as the cooldown. It is true from the start of an attack
			// until the 100-tick reset clears it, and no new attack starts in that time.
			if (!(entity instanceof TheEnderDragonoverworldEntity _datEntL1 && _datEntL1.getEntityData().get(TheEnderDragonoverworldEntity.DATA_backupvariblefordelay))) {
				if (entity instanceof TheEnderDragonoverworldEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonoverworldEntity.DATA_backupvariblefordelay, true);
				if (entity instanceof TheEnderDragonoverworldEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonoverworldEntity.DATA_shouldattack, true);
				if (entity instanceof TheEnderDragonoverworldEntity _datEntSetI)
					_datEntSetI.getEntityData().set(TheEnderDragonoverworldEntity.DATA_breathattacktype, Mth.nextInt(RandomSource.create(), 1, 2));
				if (world instanceof Level _level)
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ender_dragon.shoot")), SoundSource.NEUTRAL, 5, 1);
				// The 6 damage is dealt once, when the breath starts, not on each tick of the
				// 40-tick breath.
				target.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity), 6);
				// After 40 ticks, breathattacktype goes back to 0 and shouldattack turns off. The
				// cooldown stays set for another 60 ticks.
				BbvMod.queueServerWork(40, () -> {
					if (entity instanceof TheEnderDragonoverworldEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonoverworldEntity.DATA_breathattacktype, 0);
					if (entity instanceof TheEnderDragonoverworldEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonoverworldEntity.DATA_shouldattack, false);
				});
				// Clearing the cooldown lets the next tick that has a target start a new attack.
				// An attack at tick 1000 allows the next one from about tick 1100.
				BbvMod.queueServerWork(100, () -> {
					if (entity instanceof TheEnderDragonoverworldEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonoverworldEntity.DATA_backupvariblefordelay, false);
				});
			}
		}
	}
}
