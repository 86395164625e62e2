/*
 * Drives a custom dragon boss one step per call of execute, keeping its state in the dragon's
 * synced entity data and in a few shared map variables. A phase value picks the behaviour. In
 * phase 0 the dragon walks and attacks on the ground until a 1200-tick timer moves it to phase 1.
 * Phase 1 flies a ring of waypoints with random chases and a one-time middle attack, and eight
 * destroyed crystals lead to phase 3, a ground fight with six attack types. Most steps are
 * deferred with BbvMod.queueServerWork: a job queued on one call often sets the flag a later call
 * acts on, and flags such as walkdelay, delay, roar and attackdelay stop a timer being queued
 * again while one is pending. In any phase it also handles the dive to the ground, a reset
 * request, a random roar, bites during the attack delay and healing from player-placed crystals,
 * always using findEntityInWorldRange to find the nearest player.
 */
package net.mcreator.bbv.procedures;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.mcreator.bbv.BbvMod;
import net.mcreator.bbv.entity.PLAYERPLACEDCrystalEntity;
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
 * Holds one static entry point and its nearest-entity helper and keeps no fields, so all state
 * lives in the entity's synced data and the shared map variables.
 */
public class Justincase4Procedure {
	/**
	 * Runs one step for the given entity at the point (x, y, z). Queued jobs capture that point,
	 * so their player searches and area hits centre on where this call was made, while entity
	 * positions are read live when each job runs. An entity that is not a TheEnderDragonEntity
	 * reads every flag as false and phase and attack type as 0, so it still takes the phase-0 path
	 * that rewrites the shared crystal counter and line flag.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before any shared map variable is touched.
		if (entity == null)
			return;
		// phase 3: ground fight against the nearest player
		if (((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_phase) : 0) == 3)
				&& (!((entity instanceof TheEnderDragonEntity _datEntL1 && _datEntL1.getEntityData().get(TheEnderDragonEntity.DATA_dive) instanceof Boolean _b ? _b : false))
						&& !(entity instanceof TheEnderDragonEntity _datEntL2 && _datEntL2.getEntityData().get(TheEnderDragonEntity.DATA_isattackingground) instanceof Boolean _b ? _b : false))) {
			// The job repeats the dive and ground-attack test one tick later because the attack
			// branches further down in this same call may set isattackingground first; when that
			// happens the job does nothing and cannot pick a new attack type in the middle of an
			// attack.
			BbvMod.queueServerWork(1, () -> {
				// The player test uses a zero-size box moved to (x, y, z) and grown by 500 on each
				// side, a cube 1000 blocks wide. findEntityInWorldRange with range 1000 searches
				// the same cube, so the nearest-player lookups below find someone whenever this
				// test passes.
				if ((!((entity instanceof TheEnderDragonEntity _datEntL3 && _datEntL3.getEntityData().get(TheEnderDragonEntity.DATA_dive) instanceof Boolean _b ? _b : false))
						&& !(entity instanceof TheEnderDragonEntity _datEntL4 && _datEntL4.getEntityData().get(TheEnderDragonEntity.DATA_isattackingground) instanceof Boolean _b ? _b : false))
						&& !world
								.getEntitiesOfClass(Player.class,
										new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate((1000 / 2d)), e -> true)
								.isEmpty()) {
					// walk speed depends on the remaining health
					if (!((15 > ((findEntityInWorldRange(world, Player.class, x, y, z, 1000)) != null
							? entity.distanceTo(findEntityInWorldRange(world, Player.class, x, y, z, 1000))
							: -1))
							&& ((entity instanceof TheEnderDragonEntity _datEntL8 && _datEntL8.getEntityData().get(TheEnderDragonEntity.DATA_attackdelay) instanceof Boolean _b ? _b
									: false)))) {
						// Walking speed comes from three health bands compared against the
						// maximum. With a maximum of 200, health above 100 walks at 0.5, between
						// 50 and 100 at 0.7, and below 50 at 0.3. Health of exactly 100 or exactly
						// 50 matches none of the bands, so on those values the velocity is left as
						// it was and no step sound plays. The cutscene flag is read again here
						// because the job runs a tick after the call.
						if (!(BbvModVariables.MapVariables.get(world).cutscene)
								&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) > ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) / 2))) {
							// Only the horizontal part follows the facing; the current vertical
							// velocity is kept. The turning code holds pitch at 0, so the look
							// vector lies flat, and a dragon facing due south moves 0.5 blocks per
							// tick along z.
							Vec3 _setval = new Vec3((entity.getLookAngle().x * 0.5), (entity.getDeltaMovement().y()), (entity.getLookAngle().z * 0.5));
							entity.setDeltaMovement(_setval);
							// walkdelay limits the footstep sound to one per 10 ticks: it is set
							// below and cleared by a queued job, and while it is set the velocity
							// is still applied on every call.
							if (!((entity instanceof TheEnderDragonEntity _datEntL15 && _datEntL15.getEntityData().get(TheEnderDragonEntity.DATA_walkdelay) instanceof Boolean _b ? _b : false))) {
								if (world instanceof Level _level) {
									// On the server the sound is sent to nearby clients with no
									// player excluded; on a client it is only played locally.
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.horse.step")), SoundSource.NEUTRAL, 5f, 0.5f);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.horse.step")), SoundSource.NEUTRAL,
												5f, 0.5f, false);
									}
								}
								if (entity instanceof TheEnderDragonEntity _datEntSetL)
									_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_walkdelay, true);
								// The two faster bands clear the step flag after 10 ticks; the
								// slowest band below waits 20, which gives a slower footstep
								// rhythm at low health.
								BbvMod.queueServerWork(10, () -> {
									if (entity instanceof TheEnderDragonEntity _datEntSetL)
										_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_walkdelay, false);
								});
							}
						}
						// Both bounds are strict, so this band is empty at exactly half and
						// exactly a quarter of the maximum.
						if (!(BbvModVariables.MapVariables.get(world).cutscene)
								&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) < ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) / 2))
								&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) > ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) / 4))) {
							// 0.7 is the fastest of the three speeds and belongs to the middle
							// band, not to full health.
							Vec3 _setval = new Vec3((entity.getLookAngle().x * 0.7), (entity.getDeltaMovement().y()), (entity.getLookAngle().z * 0.7));
							entity.setDeltaMovement(_setval);
							if (!((entity instanceof TheEnderDragonEntity _datEntL28 && _datEntL28.getEntityData().get(TheEnderDragonEntity.DATA_walkdelay) instanceof Boolean _b ? _b
									: false))) {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.horse.step")), SoundSource.NEUTRAL, 5f, 0.5f);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.horse.step")), SoundSource.NEUTRAL,
												5f, 0.5f, false);
									}
								}
								if (entity instanceof TheEnderDragonEntity _datEntSetL)
									_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_walkdelay, true);
								BbvMod.queueServerWork(10, () -> {
									if (entity instanceof TheEnderDragonEntity _datEntSetL)
										_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_walkdelay, false);
								});
							}
						}
						if (!(BbvModVariables.MapVariables.get(world).cutscene)
								&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) < ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) / 4))) {
							// 0.3, the slowest speed, applies below a quarter of the maximum, and
							// its step timer further down runs 20 ticks instead of 10.
							Vec3 _setval = new Vec3((entity.getLookAngle().x * 0.3), (entity.getDeltaMovement().y()), (entity.getLookAngle().z * 0.3));
							entity.setDeltaMovement(_setval);
							if (!((entity instanceof TheEnderDragonEntity _datEntL39 && _datEntL39.getEntityData().get(TheEnderDragonEntity.DATA_walkdelay) instanceof Boolean _b ? _b
									: false))) {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.horse.step")), SoundSource.NEUTRAL, 5f, 0.5f);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.horse.step")), SoundSource.NEUTRAL,
												5f, 0.5f, false);
									}
								}
								if (entity instanceof TheEnderDragonEntity _datEntSetL)
									_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_walkdelay, true);
								BbvMod.queueServerWork(20, () -> {
									if (entity instanceof TheEnderDragonEntity _datEntSetL)
										_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_walkdelay, false);
								});
							}
						}
					}
					// Horizontal distance only; height is ignored. A player 6 blocks east and 8
					// blocks north is exactly 10 away and still qualifies. A new type is drawn
					// only while attackdelay is clear, so the window after each finished attack
					// must pass first.
					if (10 >= Math.sqrt(Math.pow((entity.getX() - (findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getX()), 2)
							+ Math.pow((entity.getZ() - (findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getZ()), 2))) {
						if (!((entity instanceof TheEnderDragonEntity _datEntL50 && _datEntL50.getEntityData().get(TheEnderDragonEntity.DATA_attackdelay) instanceof Boolean _b ? _b
								: false))) {
							// Mth.nextInt includes both ends, so each of the six types 1 to 6 can
							// be drawn. The value is acted on by the attack branches of a later
							// call, since this job runs after this call's branches have already
							// read the type.
							if (entity instanceof TheEnderDragonEntity _datEntSetI)
								_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, Mth.nextInt(RandomSource.create(), 1, 6));
						}
					}
					// turn towards the nearest player
					if (((entity.getLookAngle().x * ((findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getZ() - entity.getZ()))
							- (entity.getLookAngle().z * ((findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getX() - entity.getX()))) < 0) {
						{
							// The sign of look.x·dz − look.z·dx tells which side the player is on.
							// Facing south (look 0, 1) with the player due west (dx −1, dz 0)
							// gives 0·0 − 1·(−1) = 1, which takes the +2 branch below and turns
							// the yaw toward west. This branch handles the negative side, so at
							// most 2 degrees are turned per call.
							Entity _ent = entity;
							// Body and head yaw are set to the same value so the whole model turns
							// together.
							_ent.setYRot((float) (entity.getYRot() - 2));
							// Pitch is forced to 0 so the look vector stays horizontal and the
							// speed factors used for walking apply fully in the x–z plane.
							_ent.setXRot(0);
							_ent.setYBodyRot(_ent.getYRot());
							_ent.setYHeadRot(_ent.getYRot());
							// Copying the new angles into the previous-tick fields makes the
							// renderer snap to the new rotation instead of blending from the old
							// one.
							_ent.yRotO = _ent.getYRot();
							_ent.xRotO = _ent.getXRot();
							if (_ent instanceof LivingEntity _entity) {
								_entity.yBodyRotO = _entity.getYRot();
								_entity.yHeadRotO = _entity.getYRot();
							}
						}
					}
					// When the value is exactly 0 neither branch turns. That happens with the
					// player dead ahead and also directly behind: facing south with the player due
					// north gives 0·(−1) − 1·0 = 0, so the dragon does not start turning in that
					// case.
					if (((entity.getLookAngle().x * ((findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getZ() - entity.getZ()))
							- (entity.getLookAngle().z * ((findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getX() - entity.getX()))) > 0) {
						{
							Entity _ent = entity;
							_ent.setYRot((float) (entity.getYRot() + 2));
							_ent.setXRot(0);
							_ent.setYBodyRot(_ent.getYRot());
							_ent.setYHeadRot(_ent.getYRot());
							_ent.yRotO = _ent.getYRot();
							_ent.xRotO = _ent.getXRot();
							if (_ent instanceof LivingEntity _entity) {
								_entity.yBodyRotO = _entity.getYRot();
								_entity.yHeadRotO = _entity.getYRot();
							}
						}
					}
					// At 165 blocks or more of horizontal distance the type is forced to 4, the
					// teleport attack, and nextInt with equal bounds always returns 4. attackdelay
					// is not checked here. This and the draw above cannot both apply in one run,
					// since that one needs at most 10 blocks.
					if (165 <= Math.sqrt(Math.pow((entity.getX() - (findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getX()), 2)
							+ Math.pow((entity.getZ() - (findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getZ()), 2))) {
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, Mth.nextInt(RandomSource.create(), 4, 4));
					}
				}
			});
			// The type read here was written by a job from an earlier call. Setting
			// isattackingground at once makes later calls fail the guard around this whole phase-3
			// block until the type's reset job clears it, so each drawn attack runs once.
			if ((entity instanceof TheEnderDragonEntity _datEntI1 ? _datEntI1.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 1) {
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, true);
				// The slam lands 48 ticks later and hits only the player nearest to (x, y, z), for
				// 40 damage, if that player is then within 14 blocks horizontally of the dragon.
				// The push follows the dragon's facing at that moment, scaled by 5, with 1.2
				// upward.
				BbvMod.queueServerWork(48, () -> {
					if (!(world.getEntitiesOfClass(Player.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate((1000 / 2d)), e -> true)).isEmpty()
							&& (14 >= Math.sqrt(Math.pow((entity.getX() - (findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getX()), 2)
									+ Math.pow((entity.getZ() - (findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getZ()), 2)))) {
						(findEntityInWorldRange(world, Player.class, x, y, z, 1000))
								.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK)), (float) 40);
						(findEntityInWorldRange(world, Player.class, x, y, z, 1000)).push((entity.getLookAngle().x * 5), 1.2,
								(entity.getLookAngle().z * 5));
					}
				});
				// The reset job clears the type and the ground flag and sets attackdelay. That
				// opens the bite window handled near the end of execute and blocks new type draws
				// until the window ends.
				BbvMod.queueServerWork(80, () -> {
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, false);
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_attackdelay, true);
				});
			}
			// Type 2 is an area blow around the call point rather than a hit on one player.
			if ((entity instanceof TheEnderDragonEntity _datEntI2 ? _datEntI2.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 2) {
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, true);
				BbvMod.queueServerWork(48, () -> {
					{
						final Vec3 _center = new Vec3(x, y, z);
						// The box is 20 wide, 10 blocks each way from (x, y, z) on all three axes.
						// Every entity in it is hit, not only players, and the sort by distance
						// only changes the order in which they are hurt.
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(20 / 2d), e -> true).stream()
								.sorted((Comparator<Entity>) (_entcomparator0, _entcomparator1) -> Double.compare(_entcomparator0.distanceToSqr(_center),
										_entcomparator1.distanceToSqr(_center)))
								.toList();
						for (Entity entityiterator1 : _entfound) {
							// Comparing by reference leaves the dragon itself out of the damage
							// and push.
							if (entityiterator1 != entity) {
								entityiterator1.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK)), (float) 30);
								entityiterator1.push((entity.getLookAngle().x * 6), 1.3, (entity.getLookAngle().z * 6));
							}
						}
					}
					// Here the explosion sound and dust run once per blow, after the loop has
					// finished.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.NEUTRAL, 5f, 0.5f);
						} else {
							_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.NEUTRAL, 5f, 0.5f, false);
						}
					}
					// Fifty sendParticles calls of 50 particles each put 2500 dust particles at
					// the point 6 blocks ahead of the dragon, at the height of the original call.
					for (int index0 = 0; index0 < 50; index0++) {
						if (world instanceof ServerLevel _level)
							_level.sendParticles((SimpleParticleType) (BbvModParticleTypes.PARTICLEDUST.get()),
									entity.getX() + (entity.getLookAngle().x * 6), y, entity.getZ() + (entity.getLookAngle().z * 6), 50, 0.2, -2, 0.2, 1);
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
			// Type 3 hits sooner, at 15 ticks, over a box 11 blocks each way, for 20 damage to
			// every other entity in it.
			if ((entity instanceof TheEnderDragonEntity _datEntI3 ? _datEntI3.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 3) {
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, true);
				BbvMod.queueServerWork(15, () -> {
					{
						final Vec3 _center = new Vec3(x, y, z);
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(22 / 2d), e -> true).stream()
								.sorted((Comparator<Entity>) (_entcomparator0, _entcomparator1) -> Double.compare(_entcomparator0.distanceToSqr(_center),
										_entcomparator1.distanceToSqr(_center)))
								.toList();
						for (Entity entityiterator1 : _entfound) {
							if (entityiterator1 != entity) {
								entityiterator1.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK)), (float) 20);
								entityiterator1.push((entity.getLookAngle().x * 6), 1.3, (entity.getLookAngle().z * 6));
							}
						}
					}
				});
				// At 50 ticks the dragon turns around by 180 degrees and the attack ends, earlier
				// than the 80-tick reset of types 1 and 2.
				BbvMod.queueServerWork(50, () -> {
					{
						Entity _ent = entity;
						_ent.setYRot((float) (entity.getYRot() + 180));
						_ent.setXRot(0);
						_ent.setYBodyRot(_ent.getYRot());
						_ent.setYHeadRot(_ent.getYRot());
						_ent.yRotO = _ent.getYRot();
						_ent.xRotO = _ent.getXRot();
						if (_ent instanceof LivingEntity _entity) {
							_entity.yBodyRotO = _entity.getYRot();
							_entity.yHeadRotO = _entity.getYRot();
						}
					}
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, false);
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_attackdelay, true);
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
				});
			}
			// Type 4 spans 205 ticks: dodamage is on from tick 20 to tick 205, the dragon jumps to
			// the player at tick 141, and the landing hit comes at tick 160.
			if ((entity instanceof TheEnderDragonEntity _datEntI4 ? _datEntI4.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 4) {
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, true);
				// At 141 ticks, if a player is still in the cube, the dragon growls, moves to the
				// nearest player's exact position and faces a random direction.
				BbvMod.queueServerWork(141, () -> {
					if (!(world.getEntitiesOfClass(Player.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate((1000 / 2d)), e -> true)).isEmpty()) {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ender_dragon.growl")), SoundSource.NEUTRAL, 5f, 0.5f);
							} else {
								_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ender_dragon.growl")), SoundSource.NEUTRAL, 5f, 0.5f, false);
							}
						}
						{
							Entity _ent = entity;
							// The player is looked up around the captured (x, y, z), not around
							// the dragon, and the search runs again for each of the three
							// coordinates.
							_ent.teleportTo((findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getX(),
									(findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getY(),
									(findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getZ());
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.connection.teleport((findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getX(),
										(findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getY(),
										(findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getZ(), _ent.getYRot(), _ent.getXRot());
						}
						{
							Entity _ent = entity;
							// Yaw is drawn from −180 to 180 inclusive, so the dragon lands facing
							// any direction; the 7-block check that follows depends only on
							// distance.
							_ent.setYRot((float) (Mth.nextInt(RandomSource.create(), -180, 180)));
							_ent.setXRot(0);
							_ent.setYBodyRot(_ent.getYRot());
							_ent.setYHeadRot(_ent.getYRot());
							_ent.yRotO = _ent.getYRot();
							_ent.xRotO = _ent.getXRot();
							if (_ent instanceof LivingEntity _entity) {
								_entity.yBodyRotO = _entity.getYRot();
								_entity.yHeadRotO = _entity.getYRot();
							}
						}
					}
				});
				// Nineteen ticks after the jump, a player still within 7 blocks horizontally takes
				// 40 damage and is thrown along the dragon's facing, scaled by 6, with 1.7 upward.
				BbvMod.queueServerWork(160, () -> {
					if (!(world.getEntitiesOfClass(Player.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate((1000 / 2d)), e -> true)).isEmpty()
							&& (7 >= Math.sqrt(Math.pow((entity.getX() - (findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getX()), 2)
									+ Math.pow((entity.getZ() - (findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getZ()), 2)))) {
						(findEntityInWorldRange(world, Player.class, x, y, z, 1000))
								.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK)), (float) 40);
						(findEntityInWorldRange(world, Player.class, x, y, z, 1000)).push((entity.getLookAngle().x * 6), 1.7,
								(entity.getLookAngle().z * 6));
					}
				});
				// dodamage is only written here and in the 205-tick job; what it triggers lies
				// outside execute.
				BbvMod.queueServerWork(20, () -> {
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_dodamage, true);
				});
				// Everything the type set is cleared together at the end, and attackdelay opens
				// the bite window.
				BbvMod.queueServerWork(205, () -> {
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_dodamage, false);
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_attackdelay, true);
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, false);
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
				});
			}
			// Type 5 lands its 1-point hit and push on the call that reads the type, not in a
			// queued job, if the player it was drawn for is still in range.
			if ((entity instanceof TheEnderDragonEntity _datEntI5 ? _datEntI5.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 5) {
				// A type drawn in one call is read on a later call, by which time the nearest
				// player may be gone.
				if ((findEntityInWorldRange(world, Player.class, x, y, z, 1000)) != null) {
					(findEntityInWorldRange(world, Player.class, x, y, z, 1000)).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK)), (float) 1);
					(findEntityInWorldRange(world, Player.class, x, y, z, 1000)).push((entity.getLookAngle().x * 6), 0.5, (entity.getLookAngle().z * 6));
				}
				// Setting the ground flag right after the hit keeps later calls out of the phase-3
				// block, so the 1-point hit and push happen once for this draw.
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, true);
				// The attack lasts 160 ticks, while the fireball chain below finishes at 120.
				BbvMod.queueServerWork(160, () -> {
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, false);
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_attackdelay, true);
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
				});
				// six fireballs in front of the dragon, one every 20 ticks
				BbvMod.queueServerWork(20, () -> {
					// Each fireball appears 16 blocks ahead of where the dragon faces when the job
					// runs, 6 blocks above the original call height, so turning during the volley
					// spreads the shots.
					if (world instanceof ServerLevel _level)
						((EntityType<?>) BbvModEntities.FIREBALL.get()).spawn(_level,
								BlockPos.containing(entity.getX() + (entity.getLookAngle().x * 16), y + 6, entity.getZ() + (entity.getLookAngle().z * 16)),
								MobSpawnType.MOB_SUMMONED);
					// Each spawn queues the next one 20 ticks later, giving spawns at ticks 20,
					// 40, 60, 80, 100 and 120.
					BbvMod.queueServerWork(20, () -> {
						if (world instanceof ServerLevel _level)
							((EntityType<?>) BbvModEntities.FIREBALL.get()).spawn(_level,
									BlockPos.containing(entity.getX() + (entity.getLookAngle().x * 16), y + 6, entity.getZ() + (entity.getLookAngle().z * 16)),
									MobSpawnType.MOB_SUMMONED);
						BbvMod.queueServerWork(20, () -> {
							if (world instanceof ServerLevel _level)
								((EntityType<?>) BbvModEntities.FIREBALL.get()).spawn(_level,
										BlockPos.containing(entity.getX() + (entity.getLookAngle().x * 16), y + 6, entity.getZ() + (entity.getLookAngle().z * 16)),
										MobSpawnType.MOB_SUMMONED);
							BbvMod.queueServerWork(20, () -> {
								if (world instanceof ServerLevel _level)
									((EntityType<?>) BbvModEntities.FIREBALL.get()).spawn(_level,
											BlockPos.containing(entity.getX() + (entity.getLookAngle().x * 16), y + 6, entity.getZ() + (entity.getLookAngle().z * 16)),
											MobSpawnType.MOB_SUMMONED);
								BbvMod.queueServerWork(20, () -> {
									if (world instanceof ServerLevel _level)
										((EntityType<?>) BbvModEntities.FIREBALL.get()).spawn(_level,
												BlockPos.containing(entity.getX() + (entity.getLookAngle().x * 16), y + 6, entity.getZ() + (entity.getLookAngle().z * 16)),
												MobSpawnType.MOB_SUMMONED);
									BbvMod.queueServerWork(20, () -> {
										if (world instanceof ServerLevel _level)
											((EntityType<?>) BbvModEntities.FIREBALL.get()).spawn(_level,
													BlockPos.containing(entity.getX() + (entity.getLookAngle().x * 16), y + 6,
															entity.getZ() + (entity.getLookAngle().z * 16)),
													MobSpawnType.MOB_SUMMONED);
									});
								});
							});
						});
					});
				});
			}
			// Type 6 keeps the dragon in its ground attack for 120 ticks while fireballs fall
			// around it.
			if ((entity instanceof TheEnderDragonEntity _datEntI6 ? _datEntI6.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 6) {
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, true);
				// The 120-tick reset is the same length as the fireball chain, whose last spawn
				// also comes at tick 120.
				BbvMod.queueServerWork(120, () -> {
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, false);
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_attackdelay, true);
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
				});
				// twelve falling fireballs above the dragon, one every 10 ticks
				BbvMod.queueServerWork(10, () -> {
					// Each falling fireball starts straight above the dragon's current x and z, 12
					// blocks above the original call height, so the drops follow the dragon if it
					// moves.
					if (world instanceof ServerLevel _level)
						((EntityType<?>) BbvModEntities.FIREBALLFALL.get()).spawn(_level,
								BlockPos.containing(entity.getX(), y + 12, entity.getZ()), MobSpawnType.MOB_SUMMONED);
					// Nested jobs 10 ticks apart place the spawns at ticks 10, 20 and so on up to
					// 120.
					BbvMod.queueServerWork(10, () -> {
						if (world instanceof ServerLevel _level)
							((EntityType<?>) BbvModEntities.FIREBALLFALL.get()).spawn(_level,
									BlockPos.containing(entity.getX(), y + 12, entity.getZ()), MobSpawnType.MOB_SUMMONED);
						BbvMod.queueServerWork(10, () -> {
							if (world instanceof ServerLevel _level)
								((EntityType<?>) BbvModEntities.FIREBALLFALL.get()).spawn(_level,
										BlockPos.containing(entity.getX(), y + 12, entity.getZ()), MobSpawnType.MOB_SUMMONED);
							BbvMod.queueServerWork(10, () -> {
								if (world instanceof ServerLevel _level)
									((EntityType<?>) BbvModEntities.FIREBALLFALL.get()).spawn(_level,
											BlockPos.containing(entity.getX(), y + 12, entity.getZ()), MobSpawnType.MOB_SUMMONED);
								BbvMod.queueServerWork(10, () -> {
									if (world instanceof ServerLevel _level)
										((EntityType<?>) BbvModEntities.FIREBALLFALL.get()).spawn(_level,
												BlockPos.containing(entity.getX(), y + 12, entity.getZ()), MobSpawnType.MOB_SUMMONED);
									BbvMod.queueServerWork(10, () -> {
										if (world instanceof ServerLevel _level)
											((EntityType<?>) BbvModEntities.FIREBALLFALL.get()).spawn(_level,
													BlockPos.containing(entity.getX(), y + 12, entity.getZ()), MobSpawnType.MOB_SUMMONED);
										BbvMod.queueServerWork(10, () -> {
											if (world instanceof ServerLevel _level)
												((EntityType<?>) BbvModEntities.FIREBALLFALL.get()).spawn(_level,
														BlockPos.containing(entity.getX(), y + 12, entity.getZ()), MobSpawnType.MOB_SUMMONED);
											BbvMod.queueServerWork(10, () -> {
												if (world instanceof ServerLevel _level)
													((EntityType<?>) BbvModEntities.FIREBALLFALL.get()).spawn(_level,
															BlockPos.containing(entity.getX(), y + 12, entity.getZ()), MobSpawnType.MOB_SUMMONED);
												BbvMod.queueServerWork(10, () -> {
													if (world instanceof ServerLevel _level)
														((EntityType<?>) BbvModEntities.FIREBALLFALL.get()).spawn(_level,
																BlockPos.containing(entity.getX(), y + 12, entity.getZ()), MobSpawnType.MOB_SUMMONED);
													BbvMod.queueServerWork(10, () -> {
														if (world instanceof ServerLevel _level)
															((EntityType<?>) BbvModEntities.FIREBALLFALL.get()).spawn(_level,
																	BlockPos.containing(entity.getX(), y + 12, entity.getZ()), MobSpawnType.MOB_SUMMONED);
														BbvMod.queueServerWork(10, () -> {
															if (world instanceof ServerLevel _level)
																((EntityType<?>) BbvModEntities.FIREBALLFALL.get()).spawn(_level,
																		BlockPos.containing(entity.getX(), y + 12, entity.getZ()), MobSpawnType.MOB_SUMMONED);
															BbvMod.queueServerWork(10, () -> {
																if (world instanceof ServerLevel _level)
																	((EntityType<?>) BbvModEntities.FIREBALLFALL.get()).spawn(_level,
																			BlockPos.containing(entity.getX(), y + 12, entity.getZ()), MobSpawnType.MOB_SUMMONED);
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
		// regenerate outside of phase 3
		if (!((entity instanceof TheEnderDragonEntity _datEntI1 ? _datEntI1.getEntityData().get(TheEnderDragonEntity.DATA_phase) : 0) == 3)) {
			// Outside phase 3 the dragon regains 1 health per call until full. setHealth clamps to
			// the maximum, so 199.5 of 200 becomes 200. For a non-living entity both sides read −1
			// and nothing happens.
			if (!((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) == (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))) {
				if (entity instanceof LivingEntity _entity)
					_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 1));
			}
		}
		// Phases 0 and 1 pause entirely while the cutscene map flag is set; the dive, reset, roar,
		// bite and crystal-heal steps further down still run.
		if (!(BbvModVariables.MapVariables.get(world).cutscene)) {
			// phase 0: ground fight until the crystals get activated
			if ((entity instanceof TheEnderDragonEntity _datEntI2 ? _datEntI2.getEntityData().get(TheEnderDragonEntity.DATA_phase) : 0) == 0) {
				// While in phase 0 the destroyed-crystal counter is held at 0 and the line flag at
				// true on every call, each write followed by a syncData call.
				BbvModVariables.MapVariables.get(world).amountofcrystalsdestroyed = 0;
				BbvModVariables.MapVariables.get(world).syncData(world);
				BbvModVariables.MapVariables.get(world).renderlinestrue = true;
				BbvModVariables.MapVariables.get(world).syncData(world);
				// Every phase-0 call queues its own 1200-tick job, 60 seconds at the normal 20
				// ticks per second. Each job re-checks the phase, so jobs that run after the
				// switch to phase 1 do nothing.
				BbvMod.queueServerWork(1200, () -> {
					// Only a dragon still in phase 0 when the job runs moves on.
					if ((entity instanceof TheEnderDragonEntity _datEntI16 ? _datEntI16.getEntityData().get(TheEnderDragonEntity.DATA_phase) : 0) == 0) {
						// The dragon is lifted with an upward push of 0.6, and the phase switch
						// follows one tick later.
						entity.push(0, 0.6, 0);
						BbvMod.queueServerWork(1, () -> {
							if (entity instanceof TheEnderDragonEntity _datEntSetI)
								_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_phase, 1);
							// The list is copied before iteration, and the true argument shows the
							// text in each server-side player's action bar rather than in chat.
							for (Entity entityiterator : new ArrayList<>(world.players())) {
								if ((entityiterator instanceof Player _player && !_player.level().isClientSide())) {
									_player.displayClientMessage(Component.literal("CRYSTALS ACTIVATED"), true);
								}
							}
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ender_dragon.growl")), SoundSource.NEUTRAL, 7f, 0.5f);
								} else {
									_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ender_dragon.growl")), SoundSource.NEUTRAL, 7f, 0.5f, false);
								}
							}
						});
					}
				});
				// Same guard as in phase 3: no ground walk or type draw while diving or during a
				// ground attack.
				if (!((entity instanceof TheEnderDragonEntity _datEntL301 && _datEntL301.getEntityData().get(TheEnderDragonEntity.DATA_dive) instanceof Boolean _b ? _b
						: false))
						&& !(entity instanceof TheEnderDragonEntity _datEntL302 && _datEntL302.getEntityData().get(TheEnderDragonEntity.DATA_isattackingground) instanceof Boolean _b
								? _b
								: false)) {
					BbvMod.queueServerWork(1, () -> {
						if (!((entity instanceof TheEnderDragonEntity _datEntL303 && _datEntL303.getEntityData().get(TheEnderDragonEntity.DATA_dive) instanceof Boolean _b
								? _b
								: false))
								&& !(entity instanceof TheEnderDragonEntity _datEntL304 && _datEntL304.getEntityData().get(TheEnderDragonEntity.DATA_isattackingground) instanceof Boolean _b
										? _b
										: false)) {
							if (!world
									.getEntitiesOfClass(Player.class,
											new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate((1000 / 2d)), e -> true)
									.isEmpty()) {
								// Phase 0 draws only types 1 to 3 and has no 165-block override to
								// type 4, so the teleport, fireball and falling-fireball attacks
								// are phase-3 only.
								if (10 >= Math
										.sqrt(Math.pow((entity.getX() - (findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getX()), 2)
												+ Math.pow((entity.getZ() - (findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getZ()), 2))) {
									if (!((entity instanceof TheEnderDragonEntity _datEntL312 && _datEntL312.getEntityData().get(TheEnderDragonEntity.DATA_attackdelay) instanceof Boolean _b
											? _b
											: false))) {
										// 1 to 3 inclusive, each equally likely.
										if (entity instanceof TheEnderDragonEntity _datEntSetI)
											_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, Mth.nextInt(RandomSource.create(), 1, 3));
									}
								}
								// As in phase 3, walking stops only while a player is within 15
								// blocks during the attack delay, with the same health bands and
								// speeds.
								if (!((15 > ((findEntityInWorldRange(world, Player.class, x, y, z, 1000)) != null
										? entity.distanceTo(findEntityInWorldRange(world, Player.class, x, y, z, 1000))
										: -1))
										&& ((entity instanceof TheEnderDragonEntity _datEntL317 && _datEntL317.getEntityData().get(TheEnderDragonEntity.DATA_attackdelay) instanceof Boolean _b
												? _b
												: false)))) {
									if (!(BbvModVariables.MapVariables.get(world).cutscene)
											&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) > ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)
													/ 2))) {
										// Here the step sound comes before the velocity is set;
										// neither step reads the other's result, so the order
										// makes no difference.
										if (!((entity instanceof TheEnderDragonEntity _datEntL320 && _datEntL320.getEntityData().get(TheEnderDragonEntity.DATA_walkdelay) instanceof Boolean _b
												? _b
												: false))) {
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.horse.step")), SoundSource.NEUTRAL, 5f,
															0.5f);
												} else {
													_level.playLocalSound(x, y, z,
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.horse.step")), SoundSource.NEUTRAL, 5f, 0.5f,
															false);
												}
											}
											if (entity instanceof TheEnderDragonEntity _datEntSetL)
												_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_walkdelay, true);
											BbvMod.queueServerWork(10, () -> {
												if (entity instanceof TheEnderDragonEntity _datEntSetL)
													_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_walkdelay, false);
											});
										}
										Vec3 _setval = new Vec3((entity.getLookAngle().x * 0.5), (entity.getDeltaMovement().y()), (entity.getLookAngle().z * 0.5));
										entity.setDeltaMovement(_setval);
									}
									if (!(BbvModVariables.MapVariables.get(world).cutscene)
											&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) < ((entity instanceof LivingEntity _livEnt
													? _livEnt.getMaxHealth()
													: -1) / 2))
											&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) > ((entity instanceof LivingEntity _livEnt
													? _livEnt.getMaxHealth()
													: -1) / 4))) {
										if (!((entity instanceof TheEnderDragonEntity _datEntL333 && _datEntL333.getEntityData().get(TheEnderDragonEntity.DATA_walkdelay) instanceof Boolean _b
												? _b
												: false))) {
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.horse.step")), SoundSource.NEUTRAL, 5f,
															0.5f);
												} else {
													_level.playLocalSound(x, y, z,
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.horse.step")), SoundSource.NEUTRAL, 5f, 0.5f,
															false);
												}
											}
											if (entity instanceof TheEnderDragonEntity _datEntSetL)
												_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_walkdelay, true);
											BbvMod.queueServerWork(10, () -> {
												if (entity instanceof TheEnderDragonEntity _datEntSetL)
													_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_walkdelay, false);
											});
										}
										Vec3 _setval = new Vec3((entity.getLookAngle().x * 0.7), (entity.getDeltaMovement().y()), (entity.getLookAngle().z * 0.7));
										entity.setDeltaMovement(_setval);
									}
									// Below a quarter of the maximum the step timer is 20 ticks
									// instead of 10, as in phase 3.
									if (!(BbvModVariables.MapVariables.get(world).cutscene)
											&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) < ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)
													/ 4))) {
										if (!((entity instanceof TheEnderDragonEntity _datEntL344 && _datEntL344.getEntityData().get(TheEnderDragonEntity.DATA_walkdelay) instanceof Boolean _b
												? _b
												: false))) {
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.horse.step")), SoundSource.NEUTRAL, 5f,
															0.5f);
												} else {
													_level.playLocalSound(x, y, z,
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.horse.step")), SoundSource.NEUTRAL, 5f, 0.5f,
															false);
												}
											}
											if (entity instanceof TheEnderDragonEntity _datEntSetL)
												_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_walkdelay, true);
											BbvMod.queueServerWork(20, () -> {
												if (entity instanceof TheEnderDragonEntity _datEntSetL)
													_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_walkdelay, false);
											});
										}
										Vec3 _setval = new Vec3((entity.getLookAngle().x * 0.3), (entity.getDeltaMovement().y()), (entity.getLookAngle().z * 0.3));
										entity.setDeltaMovement(_setval);
									}
								}
								// Same turning rule as phase 3: 2 degrees per call toward the side
								// given by the cross-product sign, with no turn when the value is
								// 0.
								if (((entity.getLookAngle().x * ((findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getZ() - entity.getZ()))
										- (entity.getLookAngle().z * ((findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getX() - entity.getX()))) < 0) {
									{
										Entity _ent = entity;
										_ent.setYRot((float) (entity.getYRot() - 2));
										_ent.setXRot(0);
										_ent.setYBodyRot(_ent.getYRot());
										_ent.setYHeadRot(_ent.getYRot());
										_ent.yRotO = _ent.getYRot();
										_ent.xRotO = _ent.getXRot();
										if (_ent instanceof LivingEntity _entity) {
											_entity.yBodyRotO = _entity.getYRot();
											_entity.yHeadRotO = _entity.getYRot();
										}
									}
								}
								if (((entity.getLookAngle().x * ((findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getZ() - entity.getZ()))
										- (entity.getLookAngle().z * ((findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getX() - entity.getX()))) > 0) {
									{
										Entity _ent = entity;
										_ent.setYRot((float) (entity.getYRot() + 2));
										_ent.setXRot(0);
										_ent.setYBodyRot(_ent.getYRot());
										_ent.setYHeadRot(_ent.getYRot());
										_ent.yRotO = _ent.getYRot();
										_ent.xRotO = _ent.getXRot();
										if (_ent instanceof LivingEntity _entity) {
											_entity.yBodyRotO = _entity.getYRot();
											_entity.yHeadRotO = _entity.getYRot();
										}
									}
								}
							}
						}
					});
					// Type 1 here matches phase 3: a slam at 48 ticks for 40 damage within 14
					// blocks, and a reset at 80.
					if ((entity instanceof TheEnderDragonEntity _datEntI3 ? _datEntI3.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 1) {
						if (entity instanceof TheEnderDragonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, true);
						BbvMod.queueServerWork(48, () -> {
							if (!(world.getEntitiesOfClass(Player.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate((1000 / 2d)), e -> true))
									.isEmpty() && (14 >= Math
											.sqrt(Math.pow((entity.getX() - (findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getX()), 2) + Math
													.pow((entity.getZ() - (findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getZ()), 2)))) {
								(findEntityInWorldRange(world, Player.class, x, y, z, 1000))
										.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK)), (float) 40);
								(findEntityInWorldRange(world, Player.class, x, y, z, 1000)).push((entity.getLookAngle().x * 5), 1.2,
										(entity.getLookAngle().z * 5));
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
					// Type 2 hurts every other entity within 10 blocks each way of the call point
					// for 30 damage.
					if ((entity instanceof TheEnderDragonEntity _datEntI4 ? _datEntI4.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 2) {
						if (entity instanceof TheEnderDragonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, true);
						BbvMod.queueServerWork(48, () -> {
							{
								final Vec3 _center = new Vec3(x, y, z);
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(20 / 2d), e -> true)
										.stream().sorted((Comparator<Entity>) (_entcomparator0, _entcomparator1) -> Double
												.compare(_entcomparator0.distanceToSqr(_center), _entcomparator1.distanceToSqr(_center)))
										.toList();
								for (Entity entityiterator1 : _entfound) {
									if (entityiterator1 != entity) {
										entityiterator1.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK)), (float) 30);
										entityiterator1.push((entity.getLookAngle().x * 6), 1.3, (entity.getLookAngle().z * 6));
									}
									// The sound and the particle loop sit inside the entity loop
									// and outside the self-check, so they repeat once per entity
									// in the box, the dragon included. With three entities that is
									// three explosion sounds and 7500 particles.
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.NEUTRAL, 5f, 0.5f);
										} else {
											_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.NEUTRAL, 5f, 0.5f,
													false);
										}
									}
									for (int index1 = 0; index1 < 50; index1++) {
										if (world instanceof ServerLevel _level)
											_level.sendParticles((SimpleParticleType) (BbvModParticleTypes.PARTICLEDUST.get()),
													entity.getX() + (entity.getLookAngle().x * 6), y, entity.getZ() + (entity.getLookAngle().z * 6), 50, 0.2, -2, 0.2, 1);
									}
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
					// Type 3 matches phase 3: 20 damage within 11 blocks at 15 ticks, then the
					// turn-around and reset at 50.
					if ((entity instanceof TheEnderDragonEntity _datEntI5 ? _datEntI5.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 3) {
						if (entity instanceof TheEnderDragonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, true);
						BbvMod.queueServerWork(15, () -> {
							{
								final Vec3 _center = new Vec3(x, y, z);
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(22 / 2d), e -> true).stream()
										.sorted((Comparator<Entity>) (_entcomparator0, _entcomparator1) -> Double.compare(_entcomparator0.distanceToSqr(_center),
												_entcomparator1.distanceToSqr(_center)))
										.toList();
								for (Entity entityiterator1 : _entfound) {
									if (entityiterator1 != entity) {
										entityiterator1.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK)), (float) 20);
										entityiterator1.push((entity.getLookAngle().x * 6), 1.3, (entity.getLookAngle().z * 6));
									}
								}
							}
						});
						BbvMod.queueServerWork(50, () -> {
							{
								Entity _ent = entity;
								_ent.setYRot((float) (entity.getYRot() + 180));
								_ent.setXRot(0);
								_ent.setYBodyRot(_ent.getYRot());
								_ent.setYHeadRot(_ent.getYRot());
								_ent.yRotO = _ent.getYRot();
								_ent.xRotO = _ent.getXRot();
								if (_ent instanceof LivingEntity _entity) {
									_entity.yBodyRotO = _entity.getYRot();
									_entity.yHeadRotO = _entity.getYRot();
								}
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
				// Only in phase 0 is the dragon held in place during a ground attack: on each call
				// while the flag is set, its velocity is zeroed and any path is stopped.
				if ((entity instanceof TheEnderDragonEntity _datEntL434 && _datEntL434.getEntityData().get(TheEnderDragonEntity.DATA_isattackingground) instanceof Boolean _b
						? _b
						: false)) {
					entity.setDeltaMovement(new Vec3(0, 0, 0));
					if (entity instanceof Mob _mobEnt)
						_mobEnt.getNavigation().stop();
				}
			}
			// phase 1: fly between the crystals
			if ((entity instanceof TheEnderDragonEntity _datEntI3 ? _datEntI3.getEntityData().get(TheEnderDragonEntity.DATA_phase) : 0) == 1) {
				// With all eight crystals counted, the target becomes the centre (0, 0) and any
				// chase is cancelled.
				if (BbvModVariables.MapVariables.get(world).amountofcrystalsdestroyed == 8) {
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, 0);
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, 0);
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingplayer, false);
					// The distance is measured to the target just set, so this checks whether the
					// dragon is within 10 blocks horizontally of (0, 0).
					if (10 >= Math.sqrt(Math.pow((entity.getX()
							- ((entity instanceof TheEnderDragonEntity _datEntI4 ? _datEntI4.getEntityData().get(TheEnderDragonEntity.DATA_targetx) : 0))), 2)
							+ Math.pow((entity.getZ()
									- ((entity instanceof TheEnderDragonEntity _datEntI5 ? _datEntI5.getEntityData().get(TheEnderDragonEntity.DATA_targetz) : 0))), 2))) {
						// The dive flag set here is acted on by the dive block later in this same
						// call, so the dragon starts descending at once.
						if (entity instanceof TheEnderDragonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_dive, true);
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_phase, 3);
					}
					// Each such call queues a 600-tick job that forces phase 3 and the dive if the
					// dragon has not reached the centre by then; once phase 3 is set, the
					// remaining jobs do nothing.
					BbvMod.queueServerWork(600, () -> {
						if (!((entity instanceof TheEnderDragonEntity _datEntI16 ? _datEntI16.getEntityData().get(TheEnderDragonEntity.DATA_phase) : 0) == 3)) {
							if (entity instanceof TheEnderDragonEntity _datEntSetI)
								_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_phase, 3);
							if (entity instanceof TheEnderDragonEntity _datEntSetL)
								_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_dive, true);
						}
					});
				}
				// The middle attack starts at most once: hasdonemiddelattack is set as soon as it
				// begins and again when its volley ends.
				if (!((entity instanceof TheEnderDragonEntity _datEntL451 && _datEntL451.getEntityData().get(TheEnderDragonEntity.DATA_hasdonemiddelattack) instanceof Boolean _b
						? _b
						: false))) {
					// Exactly four destroyed crystals send the dragon to (0, 0), and within 10
					// blocks horizontally of it the middle attack starts.
					if (BbvModVariables.MapVariables.get(world).amountofcrystalsdestroyed == 4) {
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, 0);
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, 0);
						if (10 >= Math.sqrt(Math.pow((entity.getX()
								- ((entity instanceof TheEnderDragonEntity _datEntI4 ? _datEntI4.getEntityData().get(TheEnderDragonEntity.DATA_targetx) : 0))), 2)
								+ Math.pow((entity.getZ()
										- ((entity instanceof TheEnderDragonEntity _datEntI5 ? _datEntI5.getEntityData().get(TheEnderDragonEntity.DATA_targetz) : 0))),
										2))) {
							// attackmiddel is read later in this same call by the middle-attack
							// block, which begins the hover and volley right away.
							if (entity instanceof TheEnderDragonEntity _datEntSetL)
								_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_attackmiddel, true);
							if (entity instanceof TheEnderDragonEntity _datEntSetL)
								_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_hasdonemiddelattack, true);
						}
					}
				}
				// The ground attack type is cleared on every flying call, so a type left over from
				// phase 0 is never acted on.
				if (entity instanceof TheEnderDragonEntity _datEntSetI)
					_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
				// Any mob target is cleared each call; an exception is printed and does not stop
				// the rest of the call.
				if (entity instanceof Mob _entity) {
					try {
						_entity.setTarget(null);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Flying clears the line flag that phase 0 keeps set, with a sync on every call.
				BbvModVariables.MapVariables.get(world).renderlinestrue = false;
				BbvModVariables.MapVariables.get(world).syncData(world);
				// The test is not(chasing and middle attack), so this cruise block also runs
				// during a chase; the chase block below then overwrites the target and the
				// velocity in the same call.
				if (!((entity instanceof TheEnderDragonEntity _datEntL462 && _datEntL462.getEntityData().get(TheEnderDragonEntity.DATA_isattackingplayer) instanceof Boolean _b
						? _b
						: false) && (entity instanceof TheEnderDragonEntity _datEntL463 && _datEntL463.getEntityData().get(TheEnderDragonEntity.DATA_attackmiddel) instanceof Boolean _b
								? _b
								: false))) {
					// Steering reads targetx and targetz before the waypoint code below rewrites
					// them, so the value left by the centre cases above, or by the last call, is
					// what the dragon turns toward. Turning is 1.5 degrees per call, using the
					// same sign rule as the ground phases.
					if (((entity.getLookAngle().x * (((entity instanceof TheEnderDragonEntity _datEntI4 ? _datEntI4.getEntityData().get(TheEnderDragonEntity.DATA_targetz) : 0)
							- entity.getZ())))
							- (entity.getLookAngle().z * (((entity instanceof TheEnderDragonEntity _datEntI5 ? _datEntI5.getEntityData().get(TheEnderDragonEntity.DATA_targetx) : 0)
									- entity.getX())))) < 0) {
						{
							Entity _ent = entity;
							_ent.setYRot((float) (entity.getYRot() - 1.5));
							_ent.setXRot(0);
							_ent.setYBodyRot(_ent.getYRot());
							_ent.setYHeadRot(_ent.getYRot());
							_ent.yRotO = _ent.getYRot();
							_ent.xRotO = _ent.getXRot();
							if (_ent instanceof LivingEntity _entity) {
								_entity.yBodyRotO = _entity.getYRot();
								_entity.yHeadRotO = _entity.getYRot();
							}
						}
					}
					if (((entity.getLookAngle().x * (((entity instanceof TheEnderDragonEntity _datEntI6 ? _datEntI6.getEntityData().get(TheEnderDragonEntity.DATA_targetz) : 0)
							- entity.getZ())))
							- (entity.getLookAngle().z * (((entity instanceof TheEnderDragonEntity _datEntI7 ? _datEntI7.getEntityData().get(TheEnderDragonEntity.DATA_targetx) : 0)
									- entity.getX())))) > 0) {
						{
							Entity _ent = entity;
							_ent.setYRot((float) (entity.getYRot() + 1.5));
							_ent.setXRot(0);
							_ent.setYBodyRot(_ent.getYRot());
							_ent.setYHeadRot(_ent.getYRot());
							_ent.yRotO = _ent.getYRot();
							_ent.xRotO = _ent.getXRot();
							if (_ent instanceof LivingEntity _entity) {
								_entity.yBodyRotO = _entity.getYRot();
								_entity.yHeadRotO = _entity.getYRot();
							}
						}
					}
					// The waypoint index runs 0 to 7 and wraps. Each case advances the index when
					// the dragon is within 2 blocks horizontally of a check point, then sets the
					// steering target for its index.
					if (((entity instanceof TheEnderDragonEntity _datEntI8 ? _datEntI8.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 0)) {
						// The check point differs from the target: index 0 steers at (70, 70) but
						// advances only near (100, 100), about 42.4 blocks further out on the same
						// diagonal.
						if (2 >= Math.sqrt(Math.pow((entity.getX() - 100), 2) + Math.pow((entity.getZ() - 100), 2))) {
							// The cases are tested in order, so an advance here lets the next case
							// run in this same call and set its own target at once.
							if (entity instanceof TheEnderDragonEntity _datEntSetI)
								_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 1);
						}
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, 70);
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, 70);
					}
					if (((entity instanceof TheEnderDragonEntity _datEntI9 ? _datEntI9.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 1)) {
						// Index 1 steers at (120, 0) and advances near (150, 0), 30 blocks further
						// out along x.
						if (2 >= Math.sqrt(Math.pow((entity.getX() - 150), 2) + Math.pow((entity.getZ() - 0), 2))) {
							if (entity instanceof TheEnderDragonEntity _datEntSetI)
								_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 2);
						}
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, 120);
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, 0);
					}
					if (((entity instanceof TheEnderDragonEntity _datEntI10 ? _datEntI10.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 2)) {
						if (2 >= Math.sqrt(Math.pow((entity.getX() - 100), 2) + Math.pow((entity.getZ() - -100), 2))) {
							if (entity instanceof TheEnderDragonEntity _datEntSetI)
								_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 3);
						}
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, 70);
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, -70);
					}
					if (((entity instanceof TheEnderDragonEntity _datEntI11 ? _datEntI11.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 3)) {
						if (2 >= Math.sqrt(Math.pow((entity.getX() - 0), 2) + Math.pow((entity.getZ() - -150), 2))) {
							if (entity instanceof TheEnderDragonEntity _datEntSetI)
								_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 4);
						}
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, 0);
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, -120);
					}
					if (((entity instanceof TheEnderDragonEntity _datEntI12 ? _datEntI12.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 4)) {
						if (2 >= Math.sqrt(Math.pow((entity.getX() - -100), 2) + Math.pow((entity.getZ() - -100), 2))) {
							if (entity instanceof TheEnderDragonEntity _datEntSetI)
								_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 5);
						}
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, -70);
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, -70);
					}
					if (((entity instanceof TheEnderDragonEntity _datEntI13 ? _datEntI13.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 5)) {
						if (2 >= Math.sqrt(Math.pow((entity.getX() - -150), 2) + Math.pow((entity.getZ() - 0), 2))) {
							if (entity instanceof TheEnderDragonEntity _datEntSetI)
								_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 6);
						}
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, -120);
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, 0);
					}
					if (((entity instanceof TheEnderDragonEntity _datEntI14 ? _datEntI14.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 6)) {
						if (2 >= Math.sqrt(Math.pow((entity.getX() - -100), 2) + Math.pow((entity.getZ() - 100), 2))) {
							if (entity instanceof TheEnderDragonEntity _datEntSetI)
								_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 7);
						}
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, -70);
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, 70);
					}
					// Index 7 advances near (0, 150) and wraps back to 0, closing the loop of
					// eight check points around the centre.
					if (((entity instanceof TheEnderDragonEntity _datEntI15 ? _datEntI15.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 7)) {
						if (2 >= Math.sqrt(Math.pow((entity.getX() - 0), 2) + Math.pow((entity.getZ() - 150), 2))) {
							if (entity instanceof TheEnderDragonEntity _datEntSetI)
								_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 0);
						}
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, 0);
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, 120);
					}
					// The vertical part is (139 − y) / 30, toward y = 139. At y = 109 it is 1.0
					// upward, at y = 169 1.0 downward, and at y = 139 it is 0.
					entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 1.5), ((139 - entity.getY()) / 30), (entity.getLookAngle().z * 1.5)));
				}
				// A chase runs while isattackingplayer is set and no middle attack is active, and
				// it re-targets the nearest player on every call.
				if (((entity instanceof TheEnderDragonEntity _datEntL532 && _datEntL532.getEntityData().get(TheEnderDragonEntity.DATA_isattackingplayer) instanceof Boolean _b
						? _b
						: false)
						&& !(entity instanceof TheEnderDragonEntity _datEntL533 && _datEntL533.getEntityData().get(TheEnderDragonEntity.DATA_attackmiddel) instanceof Boolean _b
								? _b
								: false))) {
					// The int cast truncates toward zero, so a player at x = −3.7 gives a target
					// of −3.
					if (!(world.getEntitiesOfClass(Player.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate((1000 / 2d)), e -> true)).isEmpty()) {
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx,
									(int) ((findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getX()));
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz,
									(int) ((findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getZ()));
					}
					// Same sign rule as the cruise turn, tested in the other order. Because the
					// cruise block has already turned once in this call, the yaw can move twice,
					// by up to 3 degrees in total.
					if (((entity.getLookAngle().x * (((entity instanceof TheEnderDragonEntity _datEntI4 ? _datEntI4.getEntityData().get(TheEnderDragonEntity.DATA_targetz) : 0)
							- entity.getZ())))
							- (entity.getLookAngle().z * (((entity instanceof TheEnderDragonEntity _datEntI5 ? _datEntI5.getEntityData().get(TheEnderDragonEntity.DATA_targetx) : 0)
									- entity.getX())))) > 0) {
						{
							Entity _ent = entity;
							_ent.setYRot((float) (entity.getYRot() + 1.5));
							_ent.setXRot(0);
							_ent.setYBodyRot(_ent.getYRot());
							_ent.setYHeadRot(_ent.getYRot());
							_ent.yRotO = _ent.getYRot();
							_ent.xRotO = _ent.getXRot();
							if (_ent instanceof LivingEntity _entity) {
								_entity.yBodyRotO = _entity.getYRot();
								_entity.yHeadRotO = _entity.getYRot();
							}
						}
					}
					if (((entity.getLookAngle().x * (((entity instanceof TheEnderDragonEntity _datEntI6 ? _datEntI6.getEntityData().get(TheEnderDragonEntity.DATA_targetz) : 0)
							- entity.getZ())))
							- (entity.getLookAngle().z * (((entity instanceof TheEnderDragonEntity _datEntI7 ? _datEntI7.getEntityData().get(TheEnderDragonEntity.DATA_targetx) : 0)
									- entity.getX())))) < 0) {
						{
							Entity _ent = entity;
							_ent.setYRot((float) (entity.getYRot() - 1.5));
							_ent.setXRot(0);
							_ent.setYBodyRot(_ent.getYRot());
							_ent.setYHeadRot(_ent.getYRot());
							_ent.yRotO = _ent.getYRot();
							_ent.xRotO = _ent.getXRot();
							if (_ent instanceof LivingEntity _entity) {
								_entity.yBodyRotO = _entity.getYRot();
								_entity.yHeadRotO = _entity.getYRot();
							}
						}
					}
					// The vertical part is (139 − y) / 5, so at y = 129 it is 2.0 upward.
					entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 1.7), ((139 - entity.getY()) / 5), (entity.getLookAngle().z * 1.7)));
					// Within 130 blocks horizontally of the player target, breathfly is switched
					// on and a fireball volley may start.
					if (130 >= Math.sqrt(
							Math.pow((entity.getX() - ((entity instanceof TheEnderDragonEntity _datEntI8 ? _datEntI8.getEntityData().get(TheEnderDragonEntity.DATA_targetx) : 0))), 2)
									+ Math.pow((entity.getZ() - ((entity instanceof TheEnderDragonEntity _datEntI9 ? _datEntI9.getEntityData().get(TheEnderDragonEntity.DATA_targetz) : 0))), 2))) {
						if (entity instanceof TheEnderDragonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_breathfly, true);
						// delay allows one volley per chase: five fireballs, one every 10 ticks at
						// ticks 10 to 50, each spawned 2 blocks below the dragon. delay is cleared
						// by the chase-end job below.
						if (!((entity instanceof TheEnderDragonEntity _datEntL566 && _datEntL566.getEntityData().get(TheEnderDragonEntity.DATA_delay) instanceof Boolean _b ? _b
								: false))) {
							if (entity instanceof TheEnderDragonEntity _datEntSetL)
								_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_delay, true);
							BbvMod.queueServerWork(10, () -> {
								{
									if (world instanceof ServerLevel _level) {
										Entity entityToSpawn = ((EntityType<?>) BbvModEntities.FIREBALL.get())
												.spawn(_level, BlockPos.containing(entity.getX(), entity.getY() - 2, entity.getZ()), MobSpawnType.MOB_SUMMONED);
										// spawn can return null, and then no yaw is set; otherwise
										// each fireball gets a random yaw from 0 to 360.
										if (entityToSpawn != null) {
											entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
										}
									}
								}
								BbvMod.queueServerWork(10, () -> {
									{
										if (world instanceof ServerLevel _level) {
											Entity entityToSpawn = ((EntityType<?>) BbvModEntities.FIREBALL.get())
													.spawn(_level, BlockPos.containing(entity.getX(), entity.getY() - 2, entity.getZ()), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
											}
										}
									}
									BbvMod.queueServerWork(10, () -> {
										{
											if (world instanceof ServerLevel _level) {
												Entity entityToSpawn = ((EntityType<?>) BbvModEntities.FIREBALL.get()).spawn(_level,
														BlockPos.containing(entity.getX(), entity.getY() - 2, entity.getZ()), MobSpawnType.MOB_SUMMONED);
												if (entityToSpawn != null) {
													entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
												}
											}
										}
										BbvMod.queueServerWork(10, () -> {
											{
												if (world instanceof ServerLevel _level) {
													Entity entityToSpawn = ((EntityType<?>) BbvModEntities.FIREBALL.get()).spawn(_level,
															BlockPos.containing(entity.getX(), entity.getY() - 2, entity.getZ()), MobSpawnType.MOB_SUMMONED);
													if (entityToSpawn != null) {
														entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
													}
												}
											}
											BbvMod.queueServerWork(10, () -> {
												{
													if (world instanceof ServerLevel _level) {
														Entity entityToSpawn = ((EntityType<?>) BbvModEntities.FIREBALL.get()).spawn(_level,
																BlockPos.containing(entity.getX(), entity.getY() - 2, entity.getZ()), MobSpawnType.MOB_SUMMONED);
														if (entityToSpawn != null) {
															entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
														}
													}
												}
											});
										});
									});
								});
							});
						}
						// Each call within range queues its own 100-tick job, and the first one to
						// run ends the chase. The others only act if a chase is active when they
						// run.
						BbvMod.queueServerWork(100, () -> {
							if ((entity instanceof TheEnderDragonEntity _datEntL593 && _datEntL593.getEntityData().get(TheEnderDragonEntity.DATA_isattackingplayer) instanceof Boolean _b
									? _b
									: false)) {
								if (entity instanceof TheEnderDragonEntity _datEntSetL)
									_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingplayer, false);
								// Clearing randomattackdelay lets the timer below start the next
								// chase, and attackdelay and secondvar are cleared along with the
								// breath flags.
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
				// One random timer is pending at a time: the flag is set here and stays set
				// through the chase it starts, until the chase-end job, the middle attack or a
				// reset request clears it.
				if (!((entity instanceof TheEnderDragonEntity _datEntL601 && _datEntL601.getEntityData().get(TheEnderDragonEntity.DATA_randomattackdelay) instanceof Boolean _b
						? _b
						: false))) {
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_randomattackdelay, true);
					// After 100 to 700 ticks, inclusive, the chase begins.
					BbvMod.queueServerWork(Mth.nextInt(RandomSource.create(), 100, 700), () -> {
						if (entity instanceof TheEnderDragonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_randomattackdelay, true);
						if (entity instanceof TheEnderDragonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingplayer, true);
					});
				}
			}
		}
		// dive down to the ground
		if ((entity instanceof TheEnderDragonEntity _datEntL607 && _datEntL607.getEntityData().get(TheEnderDragonEntity.DATA_dive) instanceof Boolean _b ? _b : false)) {
			// The dive runs in any phase once the flag is set: 3 blocks per tick straight down, or
			// 1 during a cutscene.
			if (!(BbvModVariables.MapVariables.get(world).cutscene)) {
				entity.setDeltaMovement(new Vec3(0, -3, 0));
			}
			if ((BbvModVariables.MapVariables.get(world).cutscene)) {
				entity.setDeltaMovement(new Vec3(0, -1, 0));
			}
			if (entity instanceof TheEnderDragonEntity _datEntSetL)
				_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_breathfly, false);
			// Landing is detected 12 blocks below the call point. Only Blocks.AIR counts as empty,
			// so any other block there, other air variants included, ends the dive.
			if (!(world.getBlockState(BlockPos.containing(x, (y - 12), z))).getBlock().equals(Blocks.AIR)) {
				// Clearing dive stops the descent on the next call. In phase 3 it also lets the
				// ground fight resume, since that block requires dive to be clear.
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_dive, false);
				if (!(BbvModVariables.MapVariables.get(world).cutscene)) {
					entity.setDeltaMovement(new Vec3(0, -3, 0));
					// Only players in the bbv:endnew dimension feel the landing, wherever they
					// stand in it.
					for (Entity entityiterator : new ArrayList<>(world.players())) {
						if (entityiterator.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("bbv:endnew"))) {
							entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 5);
							// The push is opposite each player's own facing, 8 times their look
							// vector horizontally and 1.5 up, so it throws them backward.
							entityiterator.push((entityiterator.getLookAngle().x * -8), 1.5, (entityiterator.getLookAngle().z * -8));
							// Fifty calls of 200 dust particles each are sent at the landing point
							// for every such player, 10000 per player.
							for (int index2 = 0; index2 < 50; index2++) {
								if (world instanceof ServerLevel _level)
									_level.sendParticles((SimpleParticleType) (BbvModParticleTypes.PARTICLEDUST.get()), x, y, z, 200, 2, 1, 2, 1);
							}
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// Volume 40 lets the explosion be heard far from the landing point.
							_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.NEUTRAL, 40f, 0.6f);
						} else {
							_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.NEUTRAL, 40f, 0.6f, false);
						}
					}
				}
				// In a cutscene the landing sets animationframe to 1 instead of hurting players.
				if ((BbvModVariables.MapVariables.get(world).cutscene)) {
					BbvModVariables.MapVariables.get(world).animationframe = 1;
					BbvModVariables.MapVariables.get(world).syncData(world);
				}
			}
		}
		// A one-shot reset request: the map flag is consumed and synced, then fifteen dragon flags
		// are cleared. phase, dive, delay, attackdelay, attackmiddel, hasdonemiddelattack,
		// dodamage, atwhichcrystal and the targets keep their values, and jobs already queued
		// still run.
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
			if (entity instanceof TheEnderDragonEntity _datEntSetL)
				_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_secondvar, false);
			if (entity instanceof TheEnderDragonEntity _datEntSetL)
				_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_walkdelay, false);
		}
		// middle attack: hover, face the player and drop fifteen fireballs
		if ((entity instanceof TheEnderDragonEntity _datEntL644 && _datEntL644.getEntityData().get(TheEnderDragonEntity.DATA_attackmiddel) instanceof Boolean _b ? _b : false)) {
			// Each call the dragon turns its eyes toward the nearest player's position.
			if (!(world.getEntitiesOfClass(Player.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate((1000 / 2d)), e -> true)).isEmpty()) {
				(entity).lookAt(EntityAnchorArgument.Anchor.EYES,
						(new Vec3((findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getX(), (findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getY(),
								(findEntityInWorldRange(world, Player.class, x, y, z, 1000)).getZ())));
			}
			// Zeroing the velocity after the cruise block has set it keeps the dragon hovering for
			// the whole attack.
			entity.setDeltaMovement(new Vec3(0, 0, 0));
			// delay starts the volley only once and stops any chase and breath. It stays set
			// afterwards, so breath bursts remain blocked until a chase-end job clears it. A
			// stopped chase leaves its end jobs nothing to do, so randomattackdelay is cleared
			// here and the random timer starts the next chase.
			if (!((entity instanceof TheEnderDragonEntity _datEntL654 && _datEntL654.getEntityData().get(TheEnderDragonEntity.DATA_delay) instanceof Boolean _b ? _b : false))) {
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_delay, true);
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingplayer, false);
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_randomattackdelay, false);
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_breathfly, false);
				// Fifteen nested jobs 10 ticks apart spawn fireballs 6 blocks above the dragon at
				// ticks 10 to 150, each with a random yaw.
				BbvMod.queueServerWork(10, () -> {
					{
						if (world instanceof ServerLevel _level) {
							Entity entityToSpawn = ((EntityType<?>) BbvModEntities.FIREBALL.get()).spawn(_level,
									BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null) {
								entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
							}
						}
					}
					BbvMod.queueServerWork(10, () -> {
						{
							if (world instanceof ServerLevel _level) {
								Entity entityToSpawn = ((EntityType<?>) BbvModEntities.FIREBALL.get()).spawn(_level,
										BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
								}
							}
						}
						BbvMod.queueServerWork(10, () -> {
							{
								if (world instanceof ServerLevel _level) {
									Entity entityToSpawn = ((EntityType<?>) BbvModEntities.FIREBALL.get()).spawn(_level,
											BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
									if (entityToSpawn != null) {
										entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
									}
								}
							}
							BbvMod.queueServerWork(10, () -> {
								{
									if (world instanceof ServerLevel _level) {
										Entity entityToSpawn = ((EntityType<?>) BbvModEntities.FIREBALL.get()).spawn(_level,
												BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
										if (entityToSpawn != null) {
											entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
										}
									}
								}
								BbvMod.queueServerWork(10, () -> {
									{
										if (world instanceof ServerLevel _level) {
											Entity entityToSpawn = ((EntityType<?>) BbvModEntities.FIREBALL.get()).spawn(_level,
													BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
											}
										}
									}
									BbvMod.queueServerWork(10, () -> {
										{
											if (world instanceof ServerLevel _level) {
												Entity entityToSpawn = ((EntityType<?>) BbvModEntities.FIREBALL.get()).spawn(_level,
														BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
												if (entityToSpawn != null) {
													entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
												}
											}
										}
										BbvMod.queueServerWork(10, () -> {
											{
												if (world instanceof ServerLevel _level) {
													Entity entityToSpawn = ((EntityType<?>) BbvModEntities.FIREBALL.get()).spawn(_level,
															BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
													if (entityToSpawn != null) {
														entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
													}
												}
											}
											BbvMod.queueServerWork(10, () -> {
												{
													if (world instanceof ServerLevel _level) {
														Entity entityToSpawn = ((EntityType<?>) BbvModEntities.FIREBALL.get()).spawn(_level,
																BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
														if (entityToSpawn != null) {
															entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
														}
													}
												}
												BbvMod.queueServerWork(10, () -> {
													{
														if (world instanceof ServerLevel _level) {
															Entity entityToSpawn = ((EntityType<?>) BbvModEntities.FIREBALL.get()).spawn(_level,
																	BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
															if (entityToSpawn != null) {
																entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
															}
														}
													}
													BbvMod.queueServerWork(10, () -> {
														{
															if (world instanceof ServerLevel _level) {
																Entity entityToSpawn = ((EntityType<?>) BbvModEntities.FIREBALL.get()).spawn(_level,
																		BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
																if (entityToSpawn != null) {
																	entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
																}
															}
														}
														BbvMod.queueServerWork(10, () -> {
															{
																if (world instanceof ServerLevel _level) {
																	Entity entityToSpawn = ((EntityType<?>) BbvModEntities.FIREBALL.get()).spawn(_level,
																			BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
																	if (entityToSpawn != null) {
																		entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
																	}
																}
															}
															BbvMod.queueServerWork(10, () -> {
																{
																	if (world instanceof ServerLevel _level) {
																		Entity entityToSpawn = ((EntityType<?>) BbvModEntities.FIREBALL.get()).spawn(_level,
																				BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
																		if (entityToSpawn != null) {
																			entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
																		}
																	}
																}
																BbvMod.queueServerWork(10, () -> {
																	{
																		if (world instanceof ServerLevel _level) {
																			Entity entityToSpawn = ((EntityType<?>) BbvModEntities.FIREBALL.get()).spawn(_level,
																					BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
																			if (entityToSpawn != null) {
																				entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
																			}
																		}
																	}
																	BbvMod.queueServerWork(10, () -> {
																		{
																			if (world instanceof ServerLevel _level) {
																				Entity entityToSpawn = ((EntityType<?>) BbvModEntities.FIREBALL.get()).spawn(_level,
																						BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
																				if (entityToSpawn != null) {
																					entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
																				}
																			}
																		}
																		BbvMod.queueServerWork(10, () -> {
																			{
																				if (world instanceof ServerLevel _level) {
																					Entity entityToSpawn = ((EntityType<?>) BbvModEntities.FIREBALL.get()).spawn(_level,
																							BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
																					if (entityToSpawn != null) {
																						entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
																					}
																				}
																			}
																			// The middle attack ends only after the fifteenth
																			// spawn; hasdonemiddelattack stays set, so the
																			// four-crystal trigger will not start it again.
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
		// random roar every 600 to 900 ticks
		if (!((entity instanceof TheEnderDragonEntity _datEntL735 && _datEntL735.getEntityData().get(TheEnderDragonEntity.DATA_roar) instanceof Boolean _b ? _b : false))) {
			// roar and roar2 are set and cleared together, so one roar timer is pending at a time.
			// A reset request clears both early, which lets a second timer start while the first
			// is still queued.
			if (entity instanceof TheEnderDragonEntity _datEntSetL)
				_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_roar, true);
			if (!((entity instanceof TheEnderDragonEntity _datEntL737 && _datEntL737.getEntityData().get(TheEnderDragonEntity.DATA_roar2) instanceof Boolean _b ? _b : false))) {
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_roar2, true);
				// The roar comes 600 to 900 ticks later, inclusive, and its animation flag stays
				// on for 70 ticks.
				BbvMod.queueServerWork(Mth.nextInt(RandomSource.create(), 600, 900), () -> {
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_roaranimation, true);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// Volume 100 at the call point, so the growl is heard far from the
							// dragon.
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ender_dragon.growl")), SoundSource.NEUTRAL, 100f, 0.5f);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ender_dragon.growl")), SoundSource.NEUTRAL, 100f, 0.5f,
									false);
						}
					}
					// Clearing roar and roar2 together lets the next call start a new timer.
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
		// bite a nearby player while the attack delay is active
		if (!(world.getEntitiesOfClass(Player.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate((1000 / 2d)), e -> true)).isEmpty()) {
			if ((entity instanceof TheEnderDragonEntity _datEntL748 && _datEntL748.getEntityData().get(TheEnderDragonEntity.DATA_attackdelay) instanceof Boolean _b ? _b : false)) {
				// secondvar lets only one 80-tick job be queued to end the delay, so the bite
				// window lasts about 80 ticks from the first call that sees attackdelay set.
				if (!((entity instanceof TheEnderDragonEntity _datEntL749 && _datEntL749.getEntityData().get(TheEnderDragonEntity.DATA_secondvar) instanceof Boolean _b ? _b : false))) {
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_secondvar, true);
					BbvMod.queueServerWork(80, () -> {
						if (entity instanceof TheEnderDragonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_attackdelay, false);
						if (entity instanceof TheEnderDragonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_secondvar, false);
					});
				}
				// Bites use the full 3D distance to the nearest player, unlike the horizontal
				// checks of the ground attacks.
				if ((15 > ((findEntityInWorldRange(world, Player.class, x, y, z, 1000)) != null
						? entity.distanceTo(findEntityInWorldRange(world, Player.class, x, y, z, 1000))
						: -1))
						&& ((entity instanceof TheEnderDragonEntity _datEntL756 && _datEntL756.getEntityData().get(TheEnderDragonEntity.DATA_attackdelay) instanceof Boolean _b ? _b
								: false))) {
					// isbiting and BITEDELAY2 are set together and cleared together 20 ticks
					// later, so a bite cycle repeats about every 20 ticks while the player stays
					// within 15 blocks.
					if (!((entity instanceof TheEnderDragonEntity _datEntL757 && _datEntL757.getEntityData().get(TheEnderDragonEntity.DATA_isbiting) instanceof Boolean _b ? _b
							: false))) {
						if (entity instanceof TheEnderDragonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isbiting, true);
						if (!((entity instanceof TheEnderDragonEntity _datEntL759 && _datEntL759.getEntityData().get(TheEnderDragonEntity.DATA_BITEDELAY2) instanceof Boolean _b ? _b
								: false))) {
							if (entity instanceof TheEnderDragonEntity _datEntSetL)
								_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_BITEDELAY2, true);
							BbvMod.queueServerWork(20, () -> {
								if (entity instanceof TheEnderDragonEntity _datEntSetL)
									_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_BITEDELAY2, false);
								if (entity instanceof TheEnderDragonEntity _datEntSetL)
									_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isbiting, false);
							});
							// The bite lands at tick 15 of the 20-tick cycle, for 1 point of
							// generic damage.
							BbvMod.queueServerWork(15, () -> {
								// The player may have left or died in the meantime.
								if ((findEntityInWorldRange(world, Player.class, x, y, z, 1000)) != null)
									(findEntityInWorldRange(world, Player.class, x, y, z, 1000))
											.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1);
								// The bite sound plays at the call point even when no player was
								// found to hurt.
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.phantom.bite")), SoundSource.NEUTRAL, 1f, 0.2f);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.phantom.bite")), SoundSource.NEUTRAL, 1f, 0.2f,
												false);
									}
								}
							});
						}
					}
				}
				// LOOKDOWN is on while the nearest player is closer than 10 during the delay and
				// off at 10 or more, so the two tests never both pass on one call.
				if ((10 > ((findEntityInWorldRange(world, Player.class, x, y, z, 1000)) != null
						? entity.distanceTo(findEntityInWorldRange(world, Player.class, x, y, z, 1000))
						: -1))
						&& ((entity instanceof TheEnderDragonEntity _datEntL771 && _datEntL771.getEntityData().get(TheEnderDragonEntity.DATA_attackdelay) instanceof Boolean _b ? _b
								: false))) {
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_LOOKDOWN, true);
				}
				if ((10 <= ((findEntityInWorldRange(world, Player.class, x, y, z, 1000)) != null
						? entity.distanceTo(findEntityInWorldRange(world, Player.class, x, y, z, 1000))
						: -1))
						&& ((entity instanceof TheEnderDragonEntity _datEntL775 && _datEntL775.getEntityData().get(TheEnderDragonEntity.DATA_attackdelay) instanceof Boolean _b ? _b
								: false))) {
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_LOOKDOWN, false);
				}
			}
			// Outside the delay all bite flags are cleared, which ends a cycle early if the delay
			// ran out in the middle of it; the cycle's queued jobs still fire.
			if (!((entity instanceof TheEnderDragonEntity _datEntL777 && _datEntL777.getEntityData().get(TheEnderDragonEntity.DATA_attackdelay) instanceof Boolean _b ? _b : false))) {
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_BITEDELAY2, false);
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isbiting, false);
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_LOOKDOWN, false);
			}
		}
		// player-placed crystals heal the dragon
		if (!(world.getEntitiesOfClass(PLAYERPLACEDCrystalEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate((2000 / 2d)), e -> true)).isEmpty()) {
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 0.5));
		}
	}

	/**
	 * Returns the entity of the given class closest to (x, y, z) by squared distance, searching a
	 * cube range blocks wide centred on that point, or null if there is none. With range 1000 it
	 * reaches 500 blocks along each axis, so a player 600 blocks away on x is not found. Each call
	 * runs a fresh query and sort.
	 */
	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> clazz, double x, double y, double z, double range) {
		return world.getEntitiesOfClass(clazz, AABB.ofSize(new Vec3(x, y, z), range, range, range), e -> true).stream().sorted((a, b) -> Double.compare(a.distanceToSqr(x, y, z), b.distanceToSqr(x, y, z)))
				.findFirst().orElse(null);
	}
}
