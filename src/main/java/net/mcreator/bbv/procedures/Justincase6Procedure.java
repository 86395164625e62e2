/*
 * Drives one custom dragon boss through its fight each time execute is called, reading and writing
 * the dragon's synced data fields and the shared map variables to move it between phases. Phases 0
 * and 3 steer toward the nearest player and start ground attacks, phase 1 flies a circuit of
 * waypoints with timed chases and a one-time middle attack, and a dive carries phase 1 into phase
 * 3. Most effects run as delayed jobs queued with BbvMod.queueServerWork, so flags such as
 * isattackingground, attackdelay and delay mark work in flight and stop later calls from queuing
 * the same job again.
 */
package net.mcreator.bbv.procedures;

import java.util.ArrayList;
import java.util.Comparator;

import net.mcreator.bbv.BbvMod;
import net.mcreator.bbv.entity.TheEnderDragonEntity;
import net.mcreator.bbv.init.BbvModEntities;
import net.mcreator.bbv.init.BbvModParticleTypes;
import net.mcreator.bbv.network.BbvModVariables;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Holds only static code and no fields, so anything that must last between calls lives in the
 * dragon's entity data or in BbvModVariables.MapVariables.
 */
public class Justincase6Procedure {
	/**
	 * x, y and z are copied into each queued lambda when it is created, so delayed area hits,
	 * sounds and particle heights use where the dragon was at queue time, while entity.getX() and
	 * getZ() inside the same lambdas read its live position. Reads of dragon fields fall back to 0
	 * or false when entity is not a TheEnderDragonEntity, and that sends any other entity down the
	 * phase 0 path.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Later steps call entity methods directly, so a null entity ends the call before any of
		// them run.
		if (entity == null)
			return;
		// The phase 3 combat block starts only when neither dive nor isattackingground is set.
		// Each attack branch below sets isattackingground, so once an attack begins this block is
		// skipped on later calls until that attack's end job clears the flag.
		if (((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_phase) : 0) == 3)
				&& (!((entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_dive) instanceof Boolean _b
						? _b
						: false))
						&& !((entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_isattackingground) instanceof Boolean _b
								? _b
								: false)))) {
			// Steering and the attack choice run after a delay of 1, not now. The attacktype
			// branches further down in this same call therefore still see the value left by an
			// earlier call, and a type picked here takes effect on the next call that reaches
			// them.
			BbvMod.queueServerWork(1, () -> {
				// Dive and isattackingground are checked again because an attack started in this
				// call may have set them during the delay. The player test uses a box reaching 500
				// from (x, y, z) along each axis, the same box findEntityInWorldRange builds from
				// a range of 1000, so the nearest-player lookups below return a player while this
				// test holds.
				if (!((entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_dive) instanceof Boolean _b ? _b : false)
						|| (entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_isattackingground) instanceof Boolean _b ? _b : false))
						&& (!world.getEntitiesOfClass(Player.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(500), e -> true).isEmpty())) {
					if (!((entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_attackdelay) instanceof Boolean _b ? _b : false)
							&& 15 > (findEntityInWorldRange(world, Player.class, x, y, z, 1000) != null ? entity.distanceTo(findEntityInWorldRange(world, Player.class, x, y, z, 1000)) : -1))) {
						// Speed along the look depends on health against the maximum. With a
						// maximum of 200, health above 100 gives 0.5, health between 50 and 100
						// gives 0.7 and health below 50 gives 0.3. Health of exactly 100 or 50
						// fails all three strict tests, so that call keeps the previous motion.
						// Vertical motion is always carried over unchanged.
						if (!BbvModVariables.MapVariables.get(world).cutscene
								&& (entity instanceof LivingEntity _livEnt1 ? _livEnt1.getHealth() : -1) > (entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMaxHealth() : -1) / 2) {
							entity.setDeltaMovement(
									new Vec3(entity.getLookAngle().x * (double) 0.5, entity.getDeltaMovement().y(), entity.getLookAngle().z * (double) 0.5));
						}
						if (!BbvModVariables.MapVariables.get(world).cutscene
								&& (entity instanceof LivingEntity _livEnt1 ? _livEnt1.getHealth() : -1) < (entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMaxHealth() : -1) / 2
								&& (entity instanceof LivingEntity _livEnt1 ? _livEnt1.getHealth() : -1) > (entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMaxHealth() : -1) / 4) {
							entity.setDeltaMovement(
									new Vec3(entity.getLookAngle().x * (double) 0.7, entity.getDeltaMovement().y(), entity.getLookAngle().z * (double) 0.7));
						}
						if (!BbvModVariables.MapVariables.get(world).cutscene
								&& (entity instanceof LivingEntity _livEnt1 ? _livEnt1.getHealth() : -1) < (entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMaxHealth() : -1) / 4) {
							entity.setDeltaMovement(
									new Vec3(entity.getLookAngle().x * (double) 0.3, entity.getDeltaMovement().y(), entity.getLookAngle().z * (double) 0.3));
						}
					}
					// Distance here is horizontal only. With the dragon at (0, 100, 0) and the
					// player at (6, 64, 8) it is sqrt(36 + 64) = 10, which passes the limit of 10
					// even though the player is 36 blocks lower. A new attack is drawn only while
					// attackdelay is clear, so the cool-down set at the end of each attack blocks
					// an immediate repeat.
					if (10 >= Math.sqrt(Math.pow((entity.getX() - findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX()), 2)
							+ Math.pow((entity.getZ() - findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ()), 2))
							&& !(entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_attackdelay) instanceof Boolean _b
									? _b
									: false)) {
						// Mth.nextInt includes both bounds, so this draws one of the six attack
						// types, 1 to 6, with equal chance.
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, Mth.nextInt(RandomSource.create(), 1, 6));
					}
					// turn toward the nearest player depending on which side of the look direction it is
					if ((entity.getLookAngle().x * (findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ() - entity.getZ())
							- (entity.getLookAngle().z * (findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX() - entity.getX()))) < 0) {
						// The dragon turns a fixed 2 degrees per step. The previous-rotation
						// fields get the same value as the current ones, so there is no older
						// angle to blend from and the turn shows at once.
						entity.setYRot(entity.getYRot() - 2);
						// Pitch is forced to 0 so getLookAngle stays level and its x and z parts,
						// used for movement, keep full length. With yaw 0 the look is (0, 0, 1).
						entity.setXRot(0);
						entity.setYBodyRot(entity.getYRot());
						entity.setYHeadRot(entity.getYRot());
						entity.yRotO = entity.getYRot();
						entity.xRotO = entity.getXRot();
						if (entity instanceof LivingEntity _entity) {
							_entity.yBodyRotO = entity.getYRot();
							_entity.yHeadRotO = entity.getYRot();
						}
					}
					// A result of exactly 0 matches neither this test nor the one above, so yaw
					// stays unchanged. That happens with the player straight ahead and also with
					// the player straight behind.
					if ((entity.getLookAngle().x * (findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ() - entity.getZ())
							- (entity.getLookAngle().z * (findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX() - entity.getX()))) > 0) {
						entity.setYRot(entity.getYRot() + 2);
						entity.setXRot(0);
						entity.setYBodyRot(entity.getYRot());
						entity.setYHeadRot(entity.getYRot());
						entity.yRotO = entity.getYRot();
						entity.xRotO = entity.getXRot();
						if (entity instanceof LivingEntity _entity) {
							_entity.yBodyRotO = entity.getYRot();
							_entity.yHeadRotO = entity.getYRot();
						}
					}
					// At 165 or more blocks horizontally the type is set to 4, because nextInt
					// with equal bounds returns that bound. Type 4 is the attack that teleports
					// the dragon to the player. Unlike the draw above, this step does not check
					// attackdelay.
					if (165 <= Math.sqrt(Math.pow((entity.getX() - findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX()), 2)
							+ Math.pow((entity.getZ() - findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ()), 2))) {
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, Mth.nextInt(RandomSource.create(), 4, 4));
					}
				}
			});
			// Type 1 is a delayed strike on one player. isattackingground is set first so the
			// combat block above does not start again while this attack's jobs are pending.
			if (((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 1)) {
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, true);
				// After 48, only the player nearest (x, y, z) is checked, and only if it is within
				// 14 blocks horizontally of the dragon's live position. That player takes 40
				// damage and is pushed 5 times the dragon's horizontal look plus 1.2 upward.
				BbvMod.queueServerWork(48, () -> {
					if (!(world.getEntitiesOfClass(Player.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(500), e -> true)).isEmpty()) {
						if (14 >= Math.sqrt(Math.pow((entity.getX() - findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX()), 2)
								+ Math.pow((entity.getZ() - findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ()), 2))) {
							findEntityInWorldRange(world, Player.class, x, y, z, 1000).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK)), (float) 40);
							findEntityInWorldRange(world, Player.class, x, y, z, 1000).push(entity.getLookAngle().x * 5, 1.2, entity.getLookAngle().z * 5);
						}
					}
				});
				// After 80 the attack ends. isattackingground and attacktype go back to false and
				// 0, and attackdelay is set, which blocks a new attack choice and starts the
				// cool-down and bite handling near the end of execute.
				BbvMod.queueServerWork(80, () -> {
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, false);
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_attackdelay, true);
				});
			}
			// Type 2 hits each entity in an area rather than a single player.
			if (((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 2)) {
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, true);
				BbvMod.queueServerWork(48, () -> {
					// The box is centred on the call-time position and reaches 10 blocks along
					// each axis. Its contents are sorted nearest first, so hits land in order of
					// distance.
					Vec3 _center = new Vec3(x, y, z);
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
						// The dragon lies inside its own box, so it is excluded by identity.
						if (entityiterator != entity) {
							entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK)), 30);
							// The push uses the dragon's look at the moment the job runs, so all
							// targets are thrown the same way wherever they stand. For example, a
							// dragon facing +z throws each one 6 toward +z and 1.3 up.
							entityiterator.push(entity.getLookAngle().x * 6, 1.3, entity.getLookAngle().z * 6);
						}
					}
					// On the server, playSound with a null player sends the sound to each nearby
					// client. The client branch only plays it locally.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.NEUTRAL, 5, (float) 0.5);
						} else {
							_level.playLocalSound((entity.getX()), (entity.getY()), (entity.getZ()),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.NEUTRAL, 5, (float) 0.5, false);
						}
					}
					// Fifty passes of 50 particles each put 2500 dust particles at one point, 6
					// blocks ahead along the dragon's live look and at the call-time height.
					// Nothing is sent when the level is not a ServerLevel.
					for (int index0 = 0; index0 < 50; index0++) {
						if (world instanceof ServerLevel _level)
							_level.sendParticles((SimpleParticleType) BbvModParticleTypes.PARTICLEDUST.get(), entity.getX() + (entity.getLookAngle().x * 6), y,
									entity.getZ() + (entity.getLookAngle().z * 6), 50, 0.2, -2, 0.2, 1);
					}
				});
				// This end job writes the same three values as the type 1 end job, after the same
				// delay of 80.
				BbvMod.queueServerWork(80, () -> {
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, false);
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_attackdelay, true);
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
				});
			}
			// Type 3 is a quicker area hit. After 15, entities within 11 blocks along each axis of
			// the call-time position take 20 damage and the same push as type 2, with no sound or
			// particles.
			if (((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 3)) {
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, true);
				BbvMod.queueServerWork(15, () -> {
					Vec3 _center = new Vec3(x, y, z);
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(11), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
						if (entityiterator != entity) {
							entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK)), 20);
							entityiterator.push(entity.getLookAngle().x * 6, 1.3, entity.getLookAngle().z * 6);
						}
					}
				});
				// After 50 the dragon turns 180 degrees, so a yaw of 30 becomes 210 and it faces
				// the opposite way. The same job ends the attack and sets attackdelay.
				BbvMod.queueServerWork(50, () -> {
					entity.setYRot(entity.getYRot() + 180);
					entity.setXRot(0);
					entity.setYBodyRot(entity.getYRot());
					entity.setYHeadRot(entity.getYRot());
					entity.yRotO = entity.getYRot();
					entity.xRotO = entity.getXRot();
					if (entity instanceof LivingEntity _entity) {
						_entity.yBodyRotO = entity.getYRot();
						_entity.yHeadRotO = entity.getYRot();
					}
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, false);
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_attackdelay, true);
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
				});
			}
			// Type 4 keeps isattackingground set for its full 205 and moves the dragon onto the
			// player instead of steering toward it.
			if (((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 4)) {
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, true);
				// After 141 the dragon growls and is teleported to the position the nearest player
				// has at that moment. It then gets a random whole-degree yaw from -180 to 180.
				BbvMod.queueServerWork(141, () -> {
					// If no player is left in the 500-block box by then, the dragon neither growls
					// nor moves.
					if (!(world.getEntitiesOfClass(Player.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(500), e -> true)).isEmpty()) {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ender_dragon.growl")), SoundSource.NEUTRAL, 5, (float) 0.5);
							} else {
								_level.playLocalSound((entity.getX()), (entity.getY()), (entity.getZ()),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ender_dragon.growl")), SoundSource.NEUTRAL, 5, (float) 0.5, false);
							}
						}
						// Each coordinate calls findEntityInWorldRange again. The lookup is
						// centred on the fixed (x, y, z) and not on the dragon, so moving the
						// dragon does not change which player is nearest, and all three calls
						// return the same player.
						entity.teleportTo((findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX()), (findEntityInWorldRange(world, Player.class, x, y, z, 1000).getY()),
								(findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ()));
						if (entity instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX()),
									(findEntityInWorldRange(world, Player.class, x, y, z, 1000).getY()), (findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ()),
									entity.getYRot(), entity.getXRot());
						entity.setYRot(Mth.nextInt(RandomSource.create(), -180, 180));
						entity.setXRot(0);
						entity.setYBodyRot(entity.getYRot());
						entity.setYHeadRot(entity.getYRot());
						entity.yRotO = entity.getYRot();
						entity.xRotO = entity.getXRot();
						if (entity instanceof LivingEntity _entity) {
							_entity.yBodyRotO = entity.getYRot();
							_entity.yHeadRotO = entity.getYRot();
						}
					}
				});
				// After 160, which is 19 after the landing, a player within 7 blocks horizontally
				// takes 40 damage and is pushed 6 along the dragon's new look plus 1.7 up. If the
				// player moved more than 7 blocks away in that gap, nothing happens.
				BbvMod.queueServerWork(160, () -> {
					if (!(world.getEntitiesOfClass(Player.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(500), e -> true)).isEmpty()) {
						if (7 >= Math.sqrt(Math.pow((entity.getX() - findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX()), 2)
								+ Math.pow((entity.getZ() - findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ()), 2))) {
							findEntityInWorldRange(world, Player.class, x, y, z, 1000).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK)), (float) 40);
							findEntityInWorldRange(world, Player.class, x, y, z, 1000).push(entity.getLookAngle().x * 6, 1.7, entity.getLookAngle().z * 6);
						}
					}
				});
				// The type 4 end job comes last, at 205, so isattackingground stays set through
				// the gap after the slam.
				BbvMod.queueServerWork(205, () -> {
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_attackdelay, true);
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, false);
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
				});
			}
			if (((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 5)) {
				// Type 5 acts at once: 1 damage and a push of 6 along the dragon's look plus 0.5
				// up, before any delayed step, if the player it was drawn for is still in range.
				if (findEntityInWorldRange(world, Player.class, x, y, z, 1000) != null) {
					findEntityInWorldRange(world, Player.class, x, y, z, 1000).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK)), (float) 1);
					findEntityInWorldRange(world, Player.class, x, y, z, 1000).push(entity.getLookAngle().x * 6, 0.5, entity.getLookAngle().z * 6);
				}
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, true);
				// The type 5 end job at 160 comes 40 after its last fireball at 120.
				BbvMod.queueServerWork(160, () -> {
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, false);
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_attackdelay, true);
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
				});
				// Six fireballs are chained, each job queuing the next with a further 20, so they
				// appear at 20, 40, 60, 80, 100 and 120. Each spawns 16 blocks ahead along the
				// dragon's live look and 6 above the call-time height, so a dragon that turns
				// between shots aims each one anew.
				BbvMod.queueServerWork(20, () -> {
					if (world instanceof ServerLevel _level)
						((EntityType) BbvModEntities.FIREBALL.get()).spawn(_level,
								BlockPos.containing(entity.getX() + (entity.getLookAngle().x * 16), y + 6, entity.getZ() + (entity.getLookAngle().z * 16)), MobSpawnType.MOB_SUMMONED);
					BbvMod.queueServerWork(20, () -> {
						if (world instanceof ServerLevel _level)
							((EntityType) BbvModEntities.FIREBALL.get()).spawn(_level,
									BlockPos.containing(entity.getX() + (entity.getLookAngle().x * 16), y + 6, entity.getZ() + (entity.getLookAngle().z * 16)), MobSpawnType.MOB_SUMMONED);
						BbvMod.queueServerWork(20, () -> {
							if (world instanceof ServerLevel _level)
								((EntityType) BbvModEntities.FIREBALL.get()).spawn(_level,
										BlockPos.containing(entity.getX() + (entity.getLookAngle().x * 16), y + 6, entity.getZ() + (entity.getLookAngle().z * 16)),
										MobSpawnType.MOB_SUMMONED);
							BbvMod.queueServerWork(20, () -> {
								if (world instanceof ServerLevel _level)
									((EntityType) BbvModEntities.FIREBALL.get()).spawn(_level,
											BlockPos.containing(entity.getX() + (entity.getLookAngle().x * 16), y + 6, entity.getZ() + (entity.getLookAngle().z * 16)),
											MobSpawnType.MOB_SUMMONED);
								BbvMod.queueServerWork(20, () -> {
									if (world instanceof ServerLevel _level)
										((EntityType) BbvModEntities.FIREBALL.get()).spawn(_level,
												BlockPos.containing(entity.getX() + (entity.getLookAngle().x * 16), y + 6, entity.getZ() + (entity.getLookAngle().z * 16)),
												MobSpawnType.MOB_SUMMONED);
									BbvMod.queueServerWork(20, () -> {
										if (world instanceof ServerLevel _level)
											((EntityType) BbvModEntities.FIREBALL.get()).spawn(_level,
													BlockPos.containing(entity.getX() + (entity.getLookAngle().x * 16), y + 6, entity.getZ() + (entity.getLookAngle().z * 16)),
													MobSpawnType.MOB_SUMMONED);
									});
								});
							});
						});
					});
				});
			}
			// Type 6 ends at 120, the same delay as its last falling fireball.
			if (((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 6)) {
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, true);
				BbvMod.queueServerWork(120, () -> {
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, false);
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_attackdelay, true);
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
				});
				// Twelve FIREBALLFALL entities are chained 10 apart, at 10 through 120. Each
				// appears 12 above the call-time height at the dragon's live x and z, so the drops
				// follow the dragon as it moves.
				BbvMod.queueServerWork(10, () -> {
					if (world instanceof ServerLevel _level)
						((EntityType) BbvModEntities.FIREBALLFALL.get()).spawn(_level, BlockPos.containing(entity.getX(), y + 12, entity.getZ()), MobSpawnType.MOB_SUMMONED);
					BbvMod.queueServerWork(10, () -> {
						if (world instanceof ServerLevel _level)
							((EntityType) BbvModEntities.FIREBALLFALL.get()).spawn(_level, BlockPos.containing(entity.getX(), y + 12, entity.getZ()), MobSpawnType.MOB_SUMMONED);
						BbvMod.queueServerWork(10, () -> {
							if (world instanceof ServerLevel _level)
								((EntityType) BbvModEntities.FIREBALLFALL.get()).spawn(_level, BlockPos.containing(entity.getX(), y + 12, entity.getZ()), MobSpawnType.MOB_SUMMONED);
							BbvMod.queueServerWork(10, () -> {
								if (world instanceof ServerLevel _level)
									((EntityType) BbvModEntities.FIREBALLFALL.get()).spawn(_level, BlockPos.containing(entity.getX(), y + 12, entity.getZ()), MobSpawnType.MOB_SUMMONED);
								BbvMod.queueServerWork(10, () -> {
									if (world instanceof ServerLevel _level)
										((EntityType) BbvModEntities.FIREBALLFALL.get()).spawn(_level, BlockPos.containing(entity.getX(), y + 12, entity.getZ()), MobSpawnType.MOB_SUMMONED);
									BbvMod.queueServerWork(10, () -> {
										if (world instanceof ServerLevel _level)
											((EntityType) BbvModEntities.FIREBALLFALL.get()).spawn(_level, BlockPos.containing(entity.getX(), y + 12, entity.getZ()),
													MobSpawnType.MOB_SUMMONED);
										BbvMod.queueServerWork(10, () -> {
											if (world instanceof ServerLevel _level)
												((EntityType) BbvModEntities.FIREBALLFALL.get()).spawn(_level, BlockPos.containing(entity.getX(), y + 12, entity.getZ()),
														MobSpawnType.MOB_SUMMONED);
											BbvMod.queueServerWork(10, () -> {
												if (world instanceof ServerLevel _level)
													((EntityType) BbvModEntities.FIREBALLFALL.get()).spawn(_level, BlockPos.containing(entity.getX(), y + 12, entity.getZ()),
															MobSpawnType.MOB_SUMMONED);
												BbvMod.queueServerWork(10, () -> {
													if (world instanceof ServerLevel _level)
														((EntityType) BbvModEntities.FIREBALLFALL.get()).spawn(_level, BlockPos.containing(entity.getX(), y + 12, entity.getZ()),
																MobSpawnType.MOB_SUMMONED);
													BbvMod.queueServerWork(10, () -> {
														if (world instanceof ServerLevel _level)
															((EntityType) BbvModEntities.FIREBALLFALL.get()).spawn(_level, BlockPos.containing(entity.getX(), y + 12, entity.getZ()),
																	MobSpawnType.MOB_SUMMONED);
														BbvMod.queueServerWork(10, () -> {
															if (world instanceof ServerLevel _level)
																((EntityType) BbvModEntities.FIREBALLFALL.get()).spawn(_level, BlockPos.containing(entity.getX(), y + 12, entity.getZ()),
																		MobSpawnType.MOB_SUMMONED);
															BbvMod.queueServerWork(10, () -> {
																if (world instanceof ServerLevel _level)
																	((EntityType) BbvModEntities.FIREBALLFALL.get()).spawn(_level, BlockPos.containing(entity.getX(), y + 12, entity.getZ()),
																			MobSpawnType.MOB_SUMMONED);
															});
														});
													});
												});
											});
										});
									});
								});
							});
						});
					});
				});
			}
		}
		// Outside phase 3 the dragon heals 1 health on each call while its health differs from the
		// maximum.
		if (((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_phase) : 0) != 3)) {
			if (((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getHealth() : -1) != (entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMaxHealth() : -1))) {
				if (entity instanceof LivingEntity _entity)
					_entity.setHealth((float) ((entity instanceof LivingEntity _livEntGetHealth ? _livEntGetHealth.getHealth() : -1) + 1));
			}
		}
		// Everything in this block pauses while the cutscene flag is set. The dive, reset,
		// middle-attack, roar and bite steps that follow it still run.
		if (!BbvModVariables.MapVariables.get(world).cutscene) {
			// Phase 0 holds the crystal count at 0 and keeps renderlinestrue on, syncing after
			// each write so clients see both values.
			if (((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_phase) : 0) == 0)) {
				BbvModVariables.MapVariables.get(world).amountofcrystalsdestroyed = 0;
				BbvModVariables.MapVariables.get(world).syncData(world);
				BbvModVariables.MapVariables.get(world).renderlinestrue = true;
				BbvModVariables.MapVariables.get(world).syncData(world);
				// Each call in phase 0 queues another 1200 timer. Each timer re-checks the phase
				// when it fires, so timers that fire after the switch to phase 1 do nothing.
				BbvMod.queueServerWork(1200, () -> {
					if (((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_phase) : 0) == 0)) {
						// The upward push of 0.6 lifts the dragon, and the phase changes one step
						// later.
						entity.push(0, 0.6, 0);
						BbvMod.queueServerWork(1, () -> {
							if (entity instanceof TheEnderDragonEntity _datEntSetI)
								_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_phase, 1);
							// The player list is copied before the loop. The message goes to the
							// action bar, which the true argument to displayClientMessage selects,
							// and it is only sent from the server side.
							for (Entity entityiterator : new ArrayList<>(world.players()))
								if (entityiterator instanceof Player && !entityiterator.level().isClientSide())
									((Player) entityiterator).displayClientMessage(Component.literal("CRYSTALS ACTIVATED"), true);
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ender_dragon.growl")), SoundSource.NEUTRAL, 7, (float) 0.5);
								} else {
									_level.playLocalSound((entity.getX()), (entity.getY()), (entity.getZ()),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ender_dragon.growl")), SoundSource.NEUTRAL, 7, (float) 0.5, false);
								}
							}
						});
					}
				});
				// Phase 0 repeats the phase 3 steering and speed rules but draws attack types 1 to
				// 3 only and never forces type 4 at long range.
				if (!((entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_dive) instanceof Boolean _b ? _b : false)
						|| (entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_isattackingground) instanceof Boolean _b ? _b : false))) {
					BbvMod.queueServerWork(1, () -> {
						// Checked again for the same reason as in phase 3, since a dive or a
						// ground attack may have begun while the job waited.
						if (!((entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_dive) instanceof Boolean _b ? _b : false)
								|| (entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_isattackingground) instanceof Boolean _b ? _b : false))) {
							if (!(world.getEntitiesOfClass(Player.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(500), e -> true).isEmpty())) {
								if (10 >= Math.sqrt(Math.pow((entity.getX() - findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX()), 2)
										+ Math.pow((entity.getZ() - findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ()), 2))
										&& !(entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_attackdelay) instanceof Boolean _b
												? _b
												: false)) {
									// Only the three close-range types can be drawn in phase 0.
									if (entity instanceof TheEnderDragonEntity _datEntSetI)
										_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, Mth.nextInt(RandomSource.create(), 1, 3));
								}
								// Movement follows the same health bands and the same attackdelay
								// hold as in phase 3.
								if (!((entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_attackdelay) instanceof Boolean _b
										? _b
										: false)
										&& 15 > (findEntityInWorldRange(world, Player.class, x, y, z, 1000) != null
												? entity.distanceTo(findEntityInWorldRange(world, Player.class, x, y, z, 1000))
												: -1))) {
									if (!BbvModVariables.MapVariables.get(world).cutscene
											&& (entity instanceof LivingEntity _livEnt1 ? _livEnt1.getHealth() : -1) > (entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMaxHealth() : -1) / 2) {
										entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * (double) 0.5, entity.getDeltaMovement().y(), entity.getLookAngle().z * (double) 0.5));
									}
									if (!BbvModVariables.MapVariables.get(world).cutscene
											&& (entity instanceof LivingEntity _livEnt1 ? _livEnt1.getHealth() : -1) < (entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMaxHealth() : -1) / 2
											&& (entity instanceof LivingEntity _livEnt1 ? _livEnt1.getHealth() : -1) > (entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMaxHealth() : -1) / 4) {
										entity.setDeltaMovement(
												new Vec3(entity.getLookAngle().x * (double) 0.7, entity.getDeltaMovement().y(), entity.getLookAngle().z * (double) 0.7));
									}
									if (!BbvModVariables.MapVariables.get(world).cutscene
											&& (entity instanceof LivingEntity _livEnt1 ? _livEnt1.getHealth() : -1) < (entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMaxHealth() : -1) / 4) {
										entity.setDeltaMovement(
												new Vec3(entity.getLookAngle().x * (double) 0.3, entity.getDeltaMovement().y(), entity.getLookAngle().z * (double) 0.3));
									}
								}
								// Turning uses the sign of lookX·dz − lookZ·dx, the cross product
								// of the look and the direction to the player. Facing +z with look
								// (0, 0, 1) and the player 5 blocks toward +x, this gives 0·dz −
								// 1·5 = −5, so yaw drops by 2 and the dragon turns toward +x.
								if ((entity.getLookAngle().x * (findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ() - entity.getZ())
										- (entity.getLookAngle().z * (findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX() - entity.getX()))) < 0) {
									entity.setYRot(entity.getYRot() - 2);
									entity.setXRot(0);
									entity.setYBodyRot(entity.getYRot());
									entity.setYHeadRot(entity.getYRot());
									entity.yRotO = entity.getYRot();
									entity.xRotO = entity.getXRot();
									if (entity instanceof LivingEntity _entity) {
										_entity.yBodyRotO = entity.getYRot();
										_entity.yHeadRotO = entity.getYRot();
									}
								}
								if ((entity.getLookAngle().x * (findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ() - entity.getZ())
										- (entity.getLookAngle().z * (findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX() - entity.getX()))) > 0) {
									entity.setYRot(entity.getYRot() + 2);
									entity.setXRot(0);
									entity.setYBodyRot(entity.getYRot());
									entity.setYHeadRot(entity.getYRot());
									entity.yRotO = entity.getYRot();
									entity.xRotO = entity.getXRot();
									if (entity instanceof LivingEntity _entity) {
										_entity.yBodyRotO = entity.getYRot();
										_entity.yHeadRotO = entity.getYRot();
									}
								}
							}
						}
					});
					// The branches for types 1 to 3 match the phase 3 ones in timing, damage and
					// reach. Types 4 to 6 have no branch in phase 0.
					if (((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 1)) {
						if (entity instanceof TheEnderDragonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, true);
						BbvMod.queueServerWork(48, () -> {
							if (!(world.getEntitiesOfClass(Player.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(500), e -> true)).isEmpty()) {
								if (14 >= Math.sqrt(Math.pow((entity.getX() - findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX()), 2)
										+ Math.pow((entity.getZ() - findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ()), 2))) {
									findEntityInWorldRange(world, Player.class, x, y, z, 1000).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK)), (float) 40);
									findEntityInWorldRange(world, Player.class, x, y, z, 1000).push(entity.getLookAngle().x * 5, 1.2, entity.getLookAngle().z * 5);
								}
							}
						});
						BbvMod.queueServerWork(80, () -> {
							if (entity instanceof TheEnderDragonEntity _datEntSetL)
								_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, false);
							if (entity instanceof TheEnderDragonEntity _datEntSetL)
								_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_attackdelay, true);
							if (entity instanceof TheEnderDragonEntity _datEntSetI)
								_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
						});
					}
					if (((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 2)) {
						if (entity instanceof TheEnderDragonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, true);
						// Every entity in the box except the dragon is hit; the explosion sound and the
						// particles follow once, after the loop.
						BbvMod.queueServerWork(48, () -> {
							// Centre and reach match the phase 3 type 2 hit: 10 blocks along each
							// axis from the call-time position, 30 damage each.
							Vec3 _center = new Vec3(x, y, z);
							for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
								if (entityiterator != entity) {
									entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK)), 30);
									entityiterator.push(entity.getLookAngle().x * 6, 1.3, entity.getLookAngle().z * 6);
								}
							}
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.NEUTRAL, 5, (float) 0.5);
								} else {
									_level.playLocalSound((entity.getX()), (entity.getY()), (entity.getZ()),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.NEUTRAL, 5, (float) 0.5, false);
								}
							}
							for (int index1 = 0; index1 < 50; index1++) {
								if (world instanceof ServerLevel _level)
									_level.sendParticles((SimpleParticleType) BbvModParticleTypes.PARTICLEDUST.get(), entity.getX() + (entity.getLookAngle().x * 6), y,
											entity.getZ() + (entity.getLookAngle().z * 6), 50, 0.2, -2, 0.2, 1);
							}
						});
						BbvMod.queueServerWork(80, () -> {
							if (entity instanceof TheEnderDragonEntity _datEntSetL)
								_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, false);
							if (entity instanceof TheEnderDragonEntity _datEntSetL)
								_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_attackdelay, true);
							if (entity instanceof TheEnderDragonEntity _datEntSetI)
								_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
						});
					}
					if (((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 3)) {
						if (entity instanceof TheEnderDragonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, true);
						// This is the same hit as phase 3 type 3: after 15, within 11 blocks, 20
						// damage each.
						BbvMod.queueServerWork(15, () -> {
							Vec3 _center = new Vec3(x, y, z);
							for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(11), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
								if (entityiterator != entity) {
									entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK)), 20);
									entityiterator.push(entity.getLookAngle().x * 6, 1.3, entity.getLookAngle().z * 6);
								}
							}
						});
						// The 180-degree turn and the end of the attack share one job at 50.
						BbvMod.queueServerWork(50, () -> {
							entity.setYRot(entity.getYRot() + 180);
							entity.setXRot(0);
							entity.setYBodyRot(entity.getYRot());
							entity.setYHeadRot(entity.getYRot());
							entity.yRotO = entity.getYRot();
							entity.xRotO = entity.getXRot();
							if (entity instanceof LivingEntity _entity) {
								_entity.yBodyRotO = entity.getYRot();
								_entity.yHeadRotO = entity.getYRot();
							}
							if (entity instanceof TheEnderDragonEntity _datEntSetL)
								_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_attackdelay, true);
							if (entity instanceof TheEnderDragonEntity _datEntSetL)
								_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, false);
							if (entity instanceof TheEnderDragonEntity _datEntSetI)
								_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
						});
					}
				}
				// While a ground attack runs in phase 0, the dragon is held in place: its velocity
				// is zeroed on each call and any pathfinding is stopped.
				if ((entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_isattackingground) instanceof Boolean _b ? _b : false)) {
					entity.setDeltaMovement(new Vec3(0, 0, 0));
					if (entity instanceof Mob _entity)
						_entity.getNavigation().stop();
				}
			}
			// Phase 1 is the airborne phase. Its transitions depend on amountofcrystalsdestroyed
			// from the map variables.
			if (((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_phase) : 0) == 1)) {
				// With exactly 8 crystals destroyed, the target is set to the origin and the chase
				// flag is cleared. Once the dragon is within 10 blocks horizontally of (0, 0), it
				// starts diving and moves to phase 3. Any count other than 8 skips this.
				if ((BbvModVariables.MapVariables.get(world).amountofcrystalsdestroyed) == 8) {
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, 0);
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, 0);
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingplayer, false);
					// The target fields were just written as 0, so this tests the horizontal
					// distance from the origin. At (6, 8) that distance is 10, and the dive
					// starts.
					if (10 >= Math.sqrt(Math.pow((entity.getX() - (entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_targetx) : 0)),
							2)
							+ Math.pow((entity.getZ() - (entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_targetz) : 0)), 2))) {
						// dive set here drives the descent handled after the phase blocks, on this
						// same call.
						if (entity instanceof TheEnderDragonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_dive, true);
						// Moving to phase 3 also stops the healing above on later calls.
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_phase, 3);
					}
				}
				// The condition reduces to this: hasdonemiddelattack is false and exactly 4
				// crystals are destroyed. The dragon is then sent to the origin, and within 10
				// blocks it starts the middle attack. hasdonemiddelattack is set at the same
				// moment, so this test fails on later calls.
				if (!(((entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_hasdonemiddelattack) instanceof Boolean _b) ? _b : false)
						|| !((BbvModVariables.MapVariables.get(world).amountofcrystalsdestroyed) == 4))) {
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, 0);
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, 0);
					if (10 >= Math.sqrt(Math.pow((entity.getX() - (entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_targetx) : 0)),
							2)
							+ Math.pow((entity.getZ() - (entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_targetz) : 0)), 2))) {
						if (entity instanceof TheEnderDragonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_attackmiddel, true);
						if (entity instanceof TheEnderDragonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_hasdonemiddelattack, true);
					}
				}
				// Phase 1 keeps attacktype at 0 and clears any mob target on each call. setTarget
				// is wrapped so an exception is printed rather than ending execute.
				if (entity instanceof TheEnderDragonEntity _datEntSetI)
					_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
				if (entity instanceof Mob _entity) {
					try {
						_entity.setTarget(null);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// The crystal lines are switched off and synced on each phase 1 call.
				BbvModVariables.MapVariables.get(world).renderlinestrue = false;
				BbvModVariables.MapVariables.get(world).syncData(world);
				// Circuit flight runs unless a chase and the middle attack are both active.
				if (!((entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_isattackingplayer) instanceof Boolean _b
						? _b
						: false)
						&& ((entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_attackmiddel) instanceof Boolean _b) ? _b : false))) {
					// Turning toward the stored target uses the same cross-product sign as the
					// ground steering but steps 1.5 degrees per call. targetx and targetz hold
					// whole numbers.
					if (entity.getLookAngle().x
							* ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_targetz) : 0) - entity.getZ())
							- entity.getLookAngle().z
									* ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_targetx) : 0) - entity.getX()) < 0) {
						entity.setYRot((float) (entity.getYRot() - 1.5));
						entity.setXRot(0);
						entity.setYBodyRot(entity.getYRot());
						entity.setYHeadRot(entity.getYRot());
						entity.yRotO = entity.getYRot();
						entity.xRotO = entity.getXRot();
						if (entity instanceof LivingEntity _entity) {
							_entity.yBodyRotO = entity.getYRot();
							_entity.yHeadRotO = entity.getYRot();
						}
					}
					if (entity.getLookAngle().x
							* ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_targetz) : 0) - entity.getZ())
							- entity.getLookAngle().z
									* ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_targetx) : 0) - entity.getX()) > 0) {
						entity.setYRot((float) (entity.getYRot() + 1.5));
						entity.setXRot(0);
						entity.setYBodyRot(entity.getYRot());
						entity.setYHeadRot(entity.getYRot());
						entity.yRotO = entity.getYRot();
						entity.xRotO = entity.getXRot();
						if (entity instanceof LivingEntity _entity) {
							_entity.yBodyRotO = entity.getYRot();
							_entity.yHeadRotO = entity.getYRot();
						}
					}
					// fly a circuit of waypoints, advancing once within 2 blocks of the current one
					if (((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 0)) {
						// Each index steers toward one stored target and advances when the dragon
						// is within 2 blocks horizontally of a separate fixed point. The index
						// tests run in order, so an advance from 0 to 1 lets the index 1 block run
						// in the same call and set its target straight away.
						if (2 >= Math.sqrt(Math.pow((entity.getX() - 100), 2) + Math.pow((entity.getZ() - 100), 2))) {
							if (entity instanceof TheEnderDragonEntity _datEntSetI)
								_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 1);
						}
						// Targets are written on each call at this index, not only on arrival.
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, 70);
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, 70);
					}
					if (((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 1)) {
						if (2 >= Math.sqrt(Math.pow((entity.getX() - 150), 2) + Math.pow((entity.getZ() - 0), 2))) {
							if (entity instanceof TheEnderDragonEntity _datEntSetI)
								_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 2);
						}
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, 120);
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, 0);
					}
					if (((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 2)) {
						if (2 >= Math.sqrt(Math.pow((entity.getX() - 100), 2) + Math.pow((entity.getZ() - -100), 2))) {
							if (entity instanceof TheEnderDragonEntity _datEntSetI)
								_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 3);
						}
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, 70);
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, -70);
					}
					if (((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 3)) {
						if (2 >= Math.sqrt(Math.pow((entity.getX() - 0), 2) + Math.pow((entity.getZ() - -150), 2))) {
							if (entity instanceof TheEnderDragonEntity _datEntSetI)
								_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 4);
						}
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, 0);
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, -120);
					}
					if (((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 4)) {
						if (2 >= Math.sqrt(Math.pow((entity.getX() - -100), 2) + Math.pow((entity.getZ() - -100), 2))) {
							if (entity instanceof TheEnderDragonEntity _datEntSetI)
								_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 5);
						}
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, -70);
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, -70);
					}
					if (((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 5)) {
						if (2 >= Math.sqrt(Math.pow((entity.getX() - -150), 2) + Math.pow((entity.getZ() - 0), 2))) {
							if (entity instanceof TheEnderDragonEntity _datEntSetI)
								_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 6);
						}
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, -120);
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, 0);
					}
					if (((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 6)) {
						if (2 >= Math.sqrt(Math.pow((entity.getX() - -100), 2) + Math.pow((entity.getZ() - 100), 2))) {
							if (entity instanceof TheEnderDragonEntity _datEntSetI)
								_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 7);
						}
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, -70);
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, 70);
					}
					if (((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 7)) {
						// Index 7 goes back to 0, which closes the loop of eight waypoints. That
						// reset does not cascade, because the index 0 block has already run in
						// this call.
						if (2 >= Math.sqrt(Math.pow((entity.getX() - 0), 2) + Math.pow((entity.getZ() - 150), 2))) {
							if (entity instanceof TheEnderDragonEntity _datEntSetI)
								_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 0);
						}
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, 0);
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, 120);
					}
					// Vertical speed is (139 − y) / 30, so this step heads for y 139. At y 109 it
					// is 1.0 upward, at y 169 1.0 downward, and at 139 it is 0.
					// Horizontal speed is 1.5 along the look.
					entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * (double) 1.5, (139 - entity.getY()) / 30, entity.getLookAngle().z * (double) 1.5));
				}
				// A chase runs while isattackingplayer is set and the middle attack is not. The
				// random timer near the end of this phase sets the flag.
				if ((entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_isattackingplayer) instanceof Boolean _b ? _b : false)
						&& !((entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_attackmiddel) instanceof Boolean _b) ? _b : false)) {
					// The target follows the nearest player on each call. The int cast drops the
					// fraction toward zero, so x = -3.7 is stored as -3 and 12.9 as 12.
					if (!(world.getEntitiesOfClass(Player.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(500), e -> true).isEmpty())) {
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, (int) findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX());
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, (int) findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ());
					}
					if (entity.getLookAngle().x
							* ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_targetz) : 0) - entity.getZ())
							- entity.getLookAngle().z
									* ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_targetx) : 0) - entity.getX()) > 0) {
						entity.setYRot((float) (entity.getYRot() + 1.5));
						entity.setXRot(0);
						entity.setYBodyRot(entity.getYRot());
						entity.setYHeadRot(entity.getYRot());
						entity.yRotO = entity.getYRot();
						entity.xRotO = entity.getXRot();
						if (entity instanceof LivingEntity _entity) {
							_entity.yBodyRotO = entity.getYRot();
							_entity.yHeadRotO = entity.getYRot();
						}
					}
					if (entity.getLookAngle().x
							* ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_targetz) : 0) - entity.getZ())
							- entity.getLookAngle().z
									* ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_targetx) : 0) - entity.getX()) < 0) {
						entity.setYRot((float) (entity.getYRot() - 1.5));
						entity.setXRot(0);
						entity.setYBodyRot(entity.getYRot());
						entity.setYHeadRot(entity.getYRot());
						entity.yRotO = entity.getYRot();
						entity.xRotO = entity.getXRot();
						if (entity instanceof LivingEntity _entity) {
							_entity.yBodyRotO = entity.getYRot();
							_entity.yHeadRotO = entity.getYRot();
						}
					}
					// The chase flies faster, at 1.7 along the look, and pulls toward height 139
					// six times as hard as the circuit. At y 149 the vertical speed is (139 − 149)
					// / 5 = −2.
					entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * (double) 1.7, (139 - entity.getY()) / 5, entity.getLookAngle().z * (double) 1.7));
					// Within 130 blocks horizontally of the player, breathfly is set, a fireball
					// burst starts if none is running, and an end timer is queued.
					if (130 >= Math.sqrt(Math.pow((entity.getX() - (entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_targetx) : 0)), 2)
							+ Math.pow((entity.getZ() - (entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_targetz) : 0)), 2))) {
						if (entity instanceof TheEnderDragonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_breathfly, true);
						// delay guards the burst, so only one burst starts until an end job clears
						// delay.
						if (!((entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_delay) instanceof Boolean _b) ? _b : false)) {
							if (entity instanceof TheEnderDragonEntity _datEntSetL)
								_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_delay, true);
							// Five fireballs are chained 10 apart, at 10 through 50. Each appears
							// 2 blocks below the dragon's live position with a random yaw from 0
							// up to 360, and a null result from spawn is skipped.
							BbvMod.queueServerWork(10, () -> {
								if (world instanceof ServerLevel _level) {
									Entity entityToSpawn = ((EntityType) BbvModEntities.FIREBALL.get()).spawn(_level,
											BlockPos.containing(entity.getX(), entity.getY() - 2, entity.getZ()), MobSpawnType.MOB_SUMMONED);
									if (entityToSpawn != null) {
										entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
									}
								}
								BbvMod.queueServerWork(10, () -> {
									if (world instanceof ServerLevel _level) {
										Entity entityToSpawn = ((EntityType) BbvModEntities.FIREBALL.get()).spawn(_level,
												BlockPos.containing(entity.getX(), entity.getY() - 2, entity.getZ()), MobSpawnType.MOB_SUMMONED);
										if (entityToSpawn != null) {
											entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
										}
									}
									BbvMod.queueServerWork(10, () -> {
										if (world instanceof ServerLevel _level) {
											Entity entityToSpawn = ((EntityType) BbvModEntities.FIREBALL.get()).spawn(_level,
													BlockPos.containing(entity.getX(), entity.getY() - 2, entity.getZ()), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
											}
										}
										BbvMod.queueServerWork(10, () -> {
											if (world instanceof ServerLevel _level) {
												Entity entityToSpawn = ((EntityType) BbvModEntities.FIREBALL.get()).spawn(_level,
														BlockPos.containing(entity.getX(), entity.getY() - 2, entity.getZ()), MobSpawnType.MOB_SUMMONED);
												if (entityToSpawn != null) {
													entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
												}
											}
											BbvMod.queueServerWork(10, () -> {
												if (world instanceof ServerLevel _level) {
													Entity entityToSpawn = ((EntityType) BbvModEntities.FIREBALL.get()).spawn(_level,
															BlockPos.containing(entity.getX(), entity.getY() - 2, entity.getZ()), MobSpawnType.MOB_SUMMONED);
													if (entityToSpawn != null) {
														entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
													}
												}
											});
										});
									});
								});
							});
						}
						// A new 100 timer is queued on each call inside the 130-block range. The
						// first one to fire ends the chase by clearing six flags. Later ones find
						// isattackingplayer false and do nothing, unless a new chase has started
						// by then, in which case they end that one.
						BbvMod.queueServerWork(100, () -> {
							if ((entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_isattackingplayer) instanceof Boolean _b
									? _b
									: false)) {
								if (entity instanceof TheEnderDragonEntity _datEntSetL)
									_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingplayer, false);
								if (entity instanceof TheEnderDragonEntity _datEntSetL)
									_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_randomattackdelay, false);
								if (entity instanceof TheEnderDragonEntity _datEntSetL)
									_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_breathfly, false);
								if (entity instanceof TheEnderDragonEntity _datEntSetL)
									_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_delay, false);
								if (entity instanceof TheEnderDragonEntity _datEntSetL)
									_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_attackdelay, false);
								if (entity instanceof TheEnderDragonEntity _datEntSetL)
									_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_secondvar, false);
							}
						});
					}
				}
				// randomattackdelay keeps at most one random timer pending. It is set before
				// queuing and cleared by the chase end job, so the next timer is only queued after
				// a chase has ended.
				if (!((entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_randomattackdelay) instanceof Boolean _b
						? _b
						: false))) {
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_randomattackdelay, true);
					// The delay is drawn once, from 100 to 700 inclusive. When it fires, the chase
					// flag is set, and the block above picks that up on the next phase 1 call.
					BbvMod.queueServerWork(Mth.nextInt(RandomSource.create(), 100, 700), () -> {
						if (entity instanceof TheEnderDragonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_randomattackdelay, true);
						if (entity instanceof TheEnderDragonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingplayer, true);
					});
				}
			}
		}
		// A dive pulls the dragon straight down at 3 per call, or 1 during a cutscene, and stops
		// the flying breath.
		if ((entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_dive) instanceof Boolean _b ? _b : false)) {
			if (!BbvModVariables.MapVariables.get(world).cutscene) {
				entity.setDeltaMovement(new Vec3(0, -3, 0));
			}
			if (BbvModVariables.MapVariables.get(world).cutscene) {
				entity.setDeltaMovement(new Vec3(0, -1, 0));
			}
			if (entity instanceof TheEnderDragonEntity _datEntSetL)
				_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_breathfly, false);
			// The dive ends when the block 12 below the call-time position is not air. With the
			// dragon at y 80, the block at y 68 is tested.
			if ((world.getBlockState(BlockPos.containing(x, y - 12, z))).getBlock() != Blocks.AIR) {
				// Clearing dive means the descent is not applied on later calls.
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_dive, false);
				if (!BbvModVariables.MapVariables.get(world).cutscene) {
					// This call still applies one last downward push of 3 as the dragon lands.
					entity.setDeltaMovement(new Vec3(0, -3, 0));
					// Each player in this level whose dimension is bbv:endnew takes 5 damage and
					// is thrown against its own look, 8 times its horizontal look plus 1.5 up. A
					// player facing the dragon is therefore pushed away from it.
					for (Entity entityiterator : new ArrayList<>(world.players())) {
						if (((entityiterator.level().dimension()) == (ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("bbv:endnew"))))) {
							entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 5);
							entityiterator.push(entityiterator.getLookAngle().x * -8, 1.5, entityiterator.getLookAngle().z * -8);
							// These particles are sent once per matching player, 50 batches of 200
							// each at the call-time position, so two players in the dimension give
							// 20000.
							for (int index2 = 0; index2 < 50; index2++) {
								if (world instanceof ServerLevel _level)
									_level.sendParticles((SimpleParticleType) BbvModParticleTypes.PARTICLEDUST.get(), x, y, z, 200, 2, 1, 2, 1);
							}
						}
					}
					// The landing explosion uses volume 40, against 5 for the ground-attack
					// explosion.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.NEUTRAL, 40, (float) 0.6);
						} else {
							_level.playLocalSound((entity.getX()), (entity.getY()), (entity.getZ()),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.NEUTRAL, 40, (float) 0.6, false);
						}
					}
				}
				// In a cutscene, touching down sets animationframe to 1 instead of the knockback
				// and sound.
				if (BbvModVariables.MapVariables.get(world).cutscene) {
					BbvModVariables.MapVariables.get(world).animationframe = 1;
					BbvModVariables.MapVariables.get(world).syncData(world);
				}
			}
		}
		// resetdragonvars is a one-shot request: it is cleared and synced before the flags are
		// reset, so the reset runs on a single call. It clears thirteen fields but leaves phase,
		// dive, attackdelay, delay, secondvar, attackmiddel and the targets alone. Timers already
		// queued still run and may set flags again.
		if (BbvModVariables.MapVariables.get(world).resetdragonvars) {
			BbvModVariables.MapVariables.get(world).resetdragonvars = false;
			BbvModVariables.MapVariables.get(world).syncData(world);
			if (entity instanceof TheEnderDragonEntity _datEntSetL)
				_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_randomattackdelay, false);
			if (entity instanceof TheEnderDragonEntity _datEntSetL)
				_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingplayer, false);
			if (entity instanceof TheEnderDragonEntity _datEntSetL)
				_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_breathfly, false);
			if (entity instanceof TheEnderDragonEntity _datEntSetL)
				_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_white, false);
			if (entity instanceof TheEnderDragonEntity _datEntSetL)
				_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, false);
			if (entity instanceof TheEnderDragonEntity _datEntSetI)
				_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
			if (entity instanceof TheEnderDragonEntity _datEntSetL)
				_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_BITEDELAY2, false);
			if (entity instanceof TheEnderDragonEntity _datEntSetL)
				_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_roar, false);
			if (entity instanceof TheEnderDragonEntity _datEntSetL)
				_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_LOOKDOWN, false);
			if (entity instanceof TheEnderDragonEntity _datEntSetL)
				_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_roar2, false);
			if (entity instanceof TheEnderDragonEntity _datEntSetL)
				_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_roaranimation, false);
			if (entity instanceof TheEnderDragonEntity _datEntSetL)
				_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_breathground, false);
			if (entity instanceof TheEnderDragonEntity _datEntSetL)
				_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isbiting, false);
		}
		// While attackmiddel is set, the dragon is held still on each call and turned toward the
		// nearest player.
		if ((entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_attackmiddel) instanceof Boolean _b ? _b : false)) {
			if (!(world.getEntitiesOfClass(Player.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(500), e -> true).isEmpty())) {
				// The EYES anchor makes the dragon's eye position face the given point, which is
				// the player's position as reported by getX, getY and getZ.
				entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3((findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX()),
						(findEntityInWorldRange(world, Player.class, x, y, z, 1000).getY()), (findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ())));
			}
			entity.setDeltaMovement(new Vec3(0, 0, 0));
			// delay keeps the fireball barrage from starting twice. Clearing isattackingplayer and
			// breathfly stops a chase that was running.
			if (!((entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_delay) instanceof Boolean _b) ? _b : false)) {
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_delay, true);
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingplayer, false);
				// The stopped chase's end jobs do nothing, so the random timer starts the next one.
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_randomattackdelay, false);
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_breathfly, false);
				// Fifteen fireballs are chained 10 apart, at 10 through 150. Each appears 6 above
				// the dragon's live position with a random yaw.
				BbvMod.queueServerWork(10, () -> {
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = ((EntityType) BbvModEntities.FIREBALL.get()).spawn(_level, BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()),
								MobSpawnType.MOB_SUMMONED);
						if (entityToSpawn != null) {
							entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
						}
					}
					BbvMod.queueServerWork(10, () -> {
						if (world instanceof ServerLevel _level) {
							Entity entityToSpawn = ((EntityType) BbvModEntities.FIREBALL.get()).spawn(_level, BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()),
									MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null) {
								entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
							}
						}
						BbvMod.queueServerWork(10, () -> {
							if (world instanceof ServerLevel _level) {
								Entity entityToSpawn = ((EntityType) BbvModEntities.FIREBALL.get()).spawn(_level, BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()),
										MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
								}
							}
							BbvMod.queueServerWork(10, () -> {
								if (world instanceof ServerLevel _level) {
									Entity entityToSpawn = ((EntityType) BbvModEntities.FIREBALL.get()).spawn(_level, BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()),
											MobSpawnType.MOB_SUMMONED);
									if (entityToSpawn != null) {
										entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
									}
								}
								BbvMod.queueServerWork(10, () -> {
									if (world instanceof ServerLevel _level) {
										Entity entityToSpawn = ((EntityType) BbvModEntities.FIREBALL.get()).spawn(_level, BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()),
												MobSpawnType.MOB_SUMMONED);
										if (entityToSpawn != null) {
											entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
										}
									}
									BbvMod.queueServerWork(10, () -> {
										if (world instanceof ServerLevel _level) {
											Entity entityToSpawn = ((EntityType) BbvModEntities.FIREBALL.get()).spawn(_level, BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()),
													MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
											}
										}
										BbvMod.queueServerWork(10, () -> {
											if (world instanceof ServerLevel _level) {
												Entity entityToSpawn = ((EntityType) BbvModEntities.FIREBALL.get()).spawn(_level, BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()),
														MobSpawnType.MOB_SUMMONED);
												if (entityToSpawn != null) {
													entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
												}
											}
											BbvMod.queueServerWork(10, () -> {
												if (world instanceof ServerLevel _level) {
													Entity entityToSpawn = ((EntityType) BbvModEntities.FIREBALL.get()).spawn(_level,
															BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
													if (entityToSpawn != null) {
														entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
													}
												}
												BbvMod.queueServerWork(10, () -> {
													if (world instanceof ServerLevel _level) {
														Entity entityToSpawn = ((EntityType) BbvModEntities.FIREBALL.get()).spawn(_level,
																BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
														if (entityToSpawn != null) {
															entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
														}
													}
													BbvMod.queueServerWork(10, () -> {
														if (world instanceof ServerLevel _level) {
															Entity entityToSpawn = ((EntityType) BbvModEntities.FIREBALL.get()).spawn(_level,
																	BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
															if (entityToSpawn != null) {
																entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
															}
														}
														BbvMod.queueServerWork(10, () -> {
															if (world instanceof ServerLevel _level) {
																Entity entityToSpawn = ((EntityType) BbvModEntities.FIREBALL.get()).spawn(_level,
																		BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
																if (entityToSpawn != null) {
																	entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
																}
															}
															BbvMod.queueServerWork(10, () -> {
																if (world instanceof ServerLevel _level) {
																	Entity entityToSpawn = ((EntityType) BbvModEntities.FIREBALL.get()).spawn(_level,
																			BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
																	if (entityToSpawn != null) {
																		entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
																	}
																}
																BbvMod.queueServerWork(10, () -> {
																	if (world instanceof ServerLevel _level) {
																		Entity entityToSpawn = ((EntityType) BbvModEntities.FIREBALL.get()).spawn(_level,
																				BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
																		if (entityToSpawn != null) {
																			entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
																		}
																	}
																	BbvMod.queueServerWork(10, () -> {
																		if (world instanceof ServerLevel _level) {
																			Entity entityToSpawn = ((EntityType) BbvModEntities.FIREBALL.get()).spawn(_level,
																					BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
																			if (entityToSpawn != null) {
																				entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
																			}
																		}
																		BbvMod.queueServerWork(10, () -> {
																			if (world instanceof ServerLevel _level) {
																				Entity entityToSpawn = ((EntityType) BbvModEntities.FIREBALL.get()).spawn(_level,
																						BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
																				if (entityToSpawn != null) {
																					entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
																				}
																			}
																			// Clearing attackmiddel only in the last job keeps
																			// the dragon held still until the barrage is over.
																			// Marking the middle attack done here as well keeps
																			// it from being started again.
																			if (entity instanceof TheEnderDragonEntity _datEntSetL)
																				_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_hasdonemiddelattack, true);
																			if (entity instanceof TheEnderDragonEntity _datEntSetL)
																				_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_attackmiddel, false);
																		});
																	});
																});
															});
														});
													});
												});
											});
										});
									});
								});
							});
						});
					});
				});
			}
		}
		// roar and roar2 together keep at most one roar cycle pending. Both are set before the
		// timer is queued, and only its final job clears them.
		if (!((entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_roar) instanceof Boolean _b) ? _b : false)) {
			if (entity instanceof TheEnderDragonEntity _datEntSetL)
				_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_roar, true);
			if (!((entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_roar2) instanceof Boolean _b) ? _b : false)) {
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_roar2, true);
				// The roar comes after 600 to 900, at the call-time position with volume 100, even
				// if the dragon has moved since. roaranimation stays set for 70 more before all
				// three flags clear.
				BbvMod.queueServerWork(Mth.nextInt(RandomSource.create(), 600, 900), () -> {
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_roaranimation, true);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ender_dragon.growl")), SoundSource.NEUTRAL, 100, (float) 0.5);
						} else {
							_level.playLocalSound((x), (y), (z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ender_dragon.growl")), SoundSource.NEUTRAL,
									100, (float) 0.5, false);
						}
					}
					BbvMod.queueServerWork(70, () -> {
						if (entity instanceof TheEnderDragonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_roaranimation, false);
						if (entity instanceof TheEnderDragonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_roar, false);
						if (entity instanceof TheEnderDragonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_roar2, false);
					});
				});
			}
		}
		// Cool-down and bite handling run only while a player is within 500 blocks along each axis
		// of (x, y, z). If no player is there, attackdelay is not cleared here and new attacks
		// stay blocked.
		if (!(world.getEntitiesOfClass(Player.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(500), e -> true).isEmpty())) {
			// attackdelay is set by the end job of each ground attack.
			if ((entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_attackdelay) instanceof Boolean _b ? _b : false)) {
				// secondvar allows one 100 timer per cool-down. When that timer fires, attackdelay
				// and secondvar clear and a new attack can be drawn.
				if (!((entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_secondvar) instanceof Boolean _b) ? _b : false)) {
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_secondvar, true);
					BbvMod.queueServerWork(100, () -> {
						if (entity instanceof TheEnderDragonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_attackdelay, false);
						if (entity instanceof TheEnderDragonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_secondvar, false);
					});
				}
				// During the cool-down, a player within 15 blocks in straight-line distance is
				// bitten. isbiting stops a new bite from being set up while one is pending, and
				// BITEDELAY2 allows one bite job per 20.
				if (15 > (findEntityInWorldRange(world, Player.class, x, y, z, 1000) != null ? entity.distanceTo(findEntityInWorldRange(world, Player.class, x, y, z, 1000)) : -1)
						&& ((entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_attackdelay) instanceof Boolean _b) ? _b : false)
						&& !((entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_isbiting) instanceof Boolean _b) ? _b : false)) {
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isbiting, true);
					if (!((entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_BITEDELAY2) instanceof Boolean _b) ? _b : false)) {
						if (entity instanceof TheEnderDragonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_BITEDELAY2, true);
						// isbiting and BITEDELAY2 both clear after 20, so with a player kept in
						// range the bite comes around again about every 20 while attackdelay
						// lasts.
						BbvMod.queueServerWork(20, () -> {
							if (entity instanceof TheEnderDragonEntity _datEntSetL)
								_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_BITEDELAY2, false);
							if (entity instanceof TheEnderDragonEntity _datEntSetL)
								_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isbiting, false);
						});
						// The bite lands 15 after it is set up, dealing 1 damage to whichever
						// player is nearest at that moment, with a low-pitched sound at the
						// call-time position.
						BbvMod.queueServerWork(15, () -> {
							// The player may have left or died in the meantime.
							if (findEntityInWorldRange(world, Player.class, x, y, z, 1000) != null)
								findEntityInWorldRange(world, Player.class, x, y, z, 1000).hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1);
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.phantom.bite")), SoundSource.NEUTRAL, 1, (float) 0.2);
								} else {
									_level.playLocalSound((x), (y), (z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.phantom.bite")), SoundSource.NEUTRAL,
											1, (float) 0.2, false);
								}
							}
						});
					}
				}
				// LOOKDOWN is on under 10 blocks and off at 10 or more, so exactly 10 counts as
				// off. Both tests use 3D distance.
				if (10 > (findEntityInWorldRange(world, Player.class, x, y, z, 1000) != null ? entity.distanceTo(findEntityInWorldRange(world, Player.class, x, y, z, 1000)) : -1)
						&& ((entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_attackdelay) instanceof Boolean _b) ? _b : false)) {
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_LOOKDOWN, true);
				}
				if (10 <= (findEntityInWorldRange(world, Player.class, x, y, z, 1000) != null ? entity.distanceTo(findEntityInWorldRange(world, Player.class, x, y, z, 1000)) : -1)
						&& ((entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_attackdelay) instanceof Boolean _b) ? _b : false)) {
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_LOOKDOWN, false);
				}
			}
			// Outside the cool-down, all three bite flags are cleared so none of them carry over
			// into the next attack.
			if (!((entity instanceof TheEnderDragonEntity _datEntL && _datEntL.getEntityData().get(TheEnderDragonEntity.DATA_attackdelay) instanceof Boolean _b) ? _b : false)) {
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_BITEDELAY2, false);
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isbiting, false);
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_LOOKDOWN, false);
			}
		}
	}

	/**
	 * Returns the entity of the given class nearest (x, y, z) by squared distance, inside a cube
	 * of side range centred there, so range 1000 reaches 500 each way. Returns null when the cube
	 * holds none. Ties keep the order getEntitiesOfClass gave, because the stream sort is stable.
	 */
	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> entityClass, double x, double y, double z, double range) {
		return world.getEntitiesOfClass(entityClass, AABB.ofSize(new Vec3(x, y, z), range, range, range), e -> true).stream()
				.sorted(Comparator.comparingDouble(e -> e.distanceToSqr(x, y, z))).findFirst().orElse(null);
	}
}
