/*
 * Runs a custom ender dragon fight through repeated calls to execute, which read and write the
 * dragon's synced entity-data fields and a world-wide map flag. Outside phase 3, each call heals
 * the dragon by one point. In phase 0 the dragon chases its Mob target and rolls one of two ground
 * attacks, and work queued with delay 1200 lifts it and switches it to phase 1. In phase 1 it
 * drops its target and circles eight fixed waypoints, until a random delay of 300 to 1000 sets
 * isattackingplayer so it flies at the nearest player and drops fireballs, and a later reset sends
 * it back to circling. Much of the state is set by one call and acted on by later calls or by work
 * queued through BbvMod.queueServerWork, so flags such as isattackingground, delay and
 * randomattackdelay stop later calls from starting the same action again.
 */
package net.mcreator.bbv.procedures;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.mcreator.bbv.BbvMod;
import net.mcreator.bbv.entity.TheEnderDragonEntity;
import net.mcreator.bbv.init.BbvModEntities;
import net.mcreator.bbv.network.BbvModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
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
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Holds one static procedure and a nearest-entity helper; it keeps no fields, so all state between
 * calls lives in the dragon's entity data and in BbvModVariables.MapVariables.
 */
public class Justincase2Procedure {
	/**
	 * The point x, y, z is fixed for the whole call and for every task queued from it. It places
	 * the growl sound, centres the area slam, and centres the player search, while distances and
	 * movement use the entity's live position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// An entity that is not a TheEnderDragonEntity counts as phase 0 here and in every phase
		// check below, so it still gets the heal and the phase 0 logic wherever the code does not
		// require the dragon type.
		if ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_phase) : 0) != 3) {
			// A non-living entity reads -1 for both health and max health, which are equal, so it
			// is skipped. A living one below max gains one point per call, for example 150 of 200
			// becomes 151.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) != (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)) {
				if (entity instanceof LivingEntity _entity)
					_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 1));
			}
		}
		// Phase 0 block: raises the shared map flag, schedules the move to phase 1, runs the
		// target-chasing attacks, and pins the dragon in place during a ground attack.
		if ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_phase) : 0) == 0) {
			// The flag lives in world-wide map variables rather than on the entity, and syncData
			// sends the change out. It is rewritten and resynced on every phase 0 call.
			BbvModVariables.MapVariables.get(world).renderlinestrue = true;
			BbvModVariables.MapVariables.get(world).syncData(world);
			// Each phase 0 call queues its own copy of this task, so the phase is read again when
			// it runs. If the dragon has already left phase 0 by then, the copy does nothing.
			BbvMod.queueServerWork(1200, () -> {
				if ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_phase) : 0) == 0) {
					// The upward push is applied first, and the phase only changes one delay step
					// later in the nested task.
					entity.push(0, 0.6, 0);
					BbvMod.queueServerWork(1, () -> {
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_phase, 1);
						// Iterates over a copy of the player list, so the loop does not walk the
						// live list while messages are sent. The true argument shows the text in
						// the action bar instead of chat.
						for (Entity entityiterator : new ArrayList<>(world.players())) {
							if (entityiterator instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("CRYSTALS ACTIVATED"), true);
						}
						// On the server, playSound with a null player sends the growl to everyone
						// nearby. A client-side level only plays it locally. The volume is 7 and
						// the pitch is 0.5 in both cases.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										(SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ender_dragon.growl")), SoundSource.NEUTRAL, (float) 7, (float) 0.5);
							} else {
								_level.playLocalSound(x, y, z, (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ender_dragon.growl")), SoundSource.NEUTRAL, (float) 7, (float) 0.5,
										false);
							}
						}
					});
				}
			});
			// While a dive or a ground attack is active, the dragon neither steers toward its
			// target nor starts a new attack. Setting isattackingground at the start of an attack
			// therefore blocks re-entry until the reset task clears it.
			if (!((entity instanceof TheEnderDragonEntity _datEntL14 && _datEntL14.getEntityData().get(TheEnderDragonEntity.DATA_dive)) || (entity instanceof TheEnderDragonEntity _datEntL15 && _datEntL15.getEntityData().get(TheEnderDragonEntity.DATA_isattackingground)))) {
				if ((entity instanceof Mob _mobL16 && _mobL16.isAggressive())) {
					// The steering and attack roll run one delay step later, so the attack-type
					// checks further down in this same call still see the previous attacktype. A
					// type rolled here is acted on by a later call.
					BbvMod.queueServerWork(1, () -> {
						// Both conditions are checked again because the dragon may have started a
						// ground attack, or stopped being aggressive, between queuing and running.
						if (!((entity instanceof TheEnderDragonEntity _datEntL17 && _datEntL17.getEntityData().get(TheEnderDragonEntity.DATA_dive))
								|| (entity instanceof TheEnderDragonEntity _datEntL18 && _datEntL18.getEntityData().get(TheEnderDragonEntity.DATA_isattackingground)))) {
							if ((entity instanceof Mob _mobL19 && _mobL19.isAggressive())) {
								if ((entity instanceof Mob _mobL20 && _mobL20.isAggressive())) {
									// Measures distance only in x and z, ignoring height. Within
									// 10 blocks, Mth.nextInt picks 1 or 2 (both bounds inclusive),
									// and the choice selects the single-target hit or the area
									// slam.
									if (10 >= Math.sqrt(Math.pow((entity.getX() - (entity instanceof Mob _mobL21 ? _mobL21.getTarget() : null).getX()), 2)
											+ Math.pow((entity.getZ() - (entity instanceof Mob _mobL22 ? _mobL22.getTarget() : null).getZ()), 2))) {
										if (entity instanceof TheEnderDragonEntity _datEntSetI)
											_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, Mth.nextInt(RandomSource.create(), 1, 2));
									}
									// Moves forward at 0.4 along the look direction on every run,
									// whatever the distance. The current vertical speed is kept,
									// so this does not change altitude.
									entity.setDeltaMovement(new Vec3((entity.getLookAngle().x) * 0.4, (entity.getDeltaMovement().y()), (entity.getLookAngle().z) * 0.4));
									// The sign of lookX·dz − lookZ·dx tells which side of the
									// heading the target is on. For example, facing +z (yaw 0,
									// look (0,1)) with the target one block east (dx 1, dz 0)
									// gives −1, so yaw drops by 1.5 and the dragon turns toward
									// east at yaw −90. A value of exactly 0 means the target is
									// dead ahead or behind, and no turn is made.
									if ((entity.getLookAngle().x) * ((entity instanceof Mob _mobL23 ? _mobL23.getTarget() : null).getZ() - (entity.getZ())) - (entity.getLookAngle().z)
											* ((entity instanceof Mob _mobL24 ? _mobL24.getTarget() : null).getX() - (entity.getX())) < 0) {
										{
											Entity _ent = entity;
											_ent.setYRot((float) (entity.getYRot() - 1.5));
											_ent.setXRot(0);
											_ent.setYBodyRot(_ent.getYRot());
											_ent.setYHeadRot(_ent.getYRot());
											// Copying the new yaw and pitch into the previous-tick
											// rotation fields makes the 1.5 degree step appear at
											// once, instead of being blended from the old angle
											// when rendered.
											_ent.yRotO = _ent.getYRot();
											_ent.xRotO = _ent.getXRot();
											if (_ent instanceof LivingEntity _entity) {
												_entity.yBodyRotO = _entity.getYRot();
												_entity.yHeadRotO = _entity.getYRot();
											}
										}
									}
									// Mirror of the check above: a positive value means the target
									// lies on the other side, so yaw rises by 1.5 instead.
									if ((entity.getLookAngle().x) * ((entity instanceof Mob _mobL27 ? _mobL27.getTarget() : null).getZ() - (entity.getZ())) - (entity.getLookAngle().z)
											* ((entity instanceof Mob _mobL28 ? _mobL28.getTarget() : null).getX() - (entity.getX())) > 0) {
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
								}
							}
						}
					});
				}
				// Attack type 1: a single hit on the current target. isattackingground is set at
				// once so the pinning check below holds the dragon still from this call onward.
				if ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 1) {
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, true);
					// Delay 48 is the wind-up. The hit lands only if the dragon is still
					// aggressive and the target is within 12 horizontal blocks at that moment, not
					// when the attack began.
					BbvMod.queueServerWork(48, () -> {
						if ((entity instanceof Mob _mobL26 && _mobL26.isAggressive())) {
							if ((12
									- Math.sqrt(Math.pow((entity.getX() - (entity instanceof Mob _mobL27 ? _mobL27.getTarget() : null).getX()), 2)
											+ Math.pow((entity.getZ() - (entity instanceof Mob _mobL28 ? _mobL28.getTarget() : null).getZ()), 2)) >= 0)) {
								if ((entity instanceof Mob _mobL29 && _mobL29.isAggressive())) {
									(entity instanceof Mob _mobL30 ? _mobL30.getTarget() : null).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK)), (float) 7);
									(entity instanceof Mob _mobL31 ? _mobL31.getTarget() : null).push((entity.getLookAngle().x) * 5, 1.2, (entity.getLookAngle().z) * 5);
								}
							}
						}
					});
					// Delay 80 ends the attack: clearing isattackingground reopens the steering
					// branch, and attacktype 0 prevents the same attack from starting again until
					// a new roll.
					BbvMod.queueServerWork(80, () -> {
						if (entity instanceof TheEnderDragonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, false);
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
					});
				}
				// Attack type 2: an area slam with the same 48 wind-up and 80 reset as type 1, but
				// it hits everything nearby instead of only the target.
				if ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 2) {
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, true);
					BbvMod.queueServerWork(48, () -> {
						if ((entity instanceof Mob _mobL36 && _mobL36.isAggressive())) {
							{
								// The centre is the x, y, z captured when the attack started, not
								// the dragon's position after the wind-up. inflate(10) on a
								// zero-size box gives a cube reaching 10 blocks each way.
								final Vec3 _center = new Vec3(x, y, z);
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10), e -> true).stream()
										.sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									// Every entity found except the dragon itself is hit, whatever
									// its type. Each takes 4 damage and is thrown along the
									// dragon's look direction, scaled by 6, with 1.3 upward.
									if (!(entityiterator == entity)) {
										if ((entity instanceof Mob _mobL40 && _mobL40.isAggressive())) {
											entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK)), (float) 4);
											entityiterator.push((entity.getLookAngle().x) * 6, 1.3, (entity.getLookAngle().z) * 6);
										}
									}
								}
							}
						}
					});
					BbvMod.queueServerWork(80, () -> {
						if (entity instanceof TheEnderDragonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, false);
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
					});
				}
			}
			// During a ground attack, every call zeroes the velocity and stops pathfinding, so the
			// dragon stays where it landed until the delay 80 reset.
			if ((entity instanceof TheEnderDragonEntity _datEntL90 && _datEntL90.getEntityData().get(TheEnderDragonEntity.DATA_isattackingground))) {
				entity.setDeltaMovement(new Vec3(0, 0, 0));
				if (entity instanceof Mob _mob)
					_mob.getNavigation().stop();
			}
		}
		// Phase 1 block: clears the attack type and target, lowers the shared map flag, and
		// alternates between waypoint cruising and timed player attacks.
		if ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_phase) : 0) == 1) {
			if (entity instanceof TheEnderDragonEntity _datEntSetI)
				_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
			// Clears the Mob target on every phase 1 call. Any exception from setTarget is printed
			// and does not stop the rest of the call.
			if (entity instanceof Mob _entity) {
				try {
					_entity.setTarget(null);
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
			BbvModVariables.MapVariables.get(world).renderlinestrue = false;
			BbvModVariables.MapVariables.get(world).syncData(world);
			// Cruise mode, used whenever isattackingplayer is false: steer toward the stored
			// targetx and targetz, update the waypoint, then fly.
			if (!(entity instanceof TheEnderDragonEntity _datEntL96 && _datEntL96.getEntityData().get(TheEnderDragonEntity.DATA_isattackingplayer))) {
				// The same side test as in phase 0, but aimed at the integer targetx and targetz
				// in entity data instead of a live entity.
				if ((entity.getLookAngle().x) * ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_targetz) : 0) - (entity.getZ()))
						- (entity.getLookAngle().z) * ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_targetx) : 0) - (entity.getX())) < 0) {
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
				if ((entity.getLookAngle().x) * ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_targetz) : 0) - (entity.getZ()))
						- (entity.getLookAngle().z) * ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_targetx) : 0) - (entity.getX())) > 0) {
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
				// Fly a loop through eight waypoints, advancing once within 2 blocks of the current one
				if ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 0) {
					// Reaching within 2 horizontal blocks of (100, 100) moves the index to 1.
					// Because the index checks run in order within one call, the index 1 branch
					// below then replaces this target with (150, 0) in the same call.
					if (2 >= Math.sqrt(Math.pow((entity.getX() - 100), 2) + Math.pow((entity.getZ() - 100), 2))) {
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 1);
					}
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, 100);
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, 100);
				}
				if ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 1) {
					// The waypoints are absolute world coordinates, unrelated to the x, y, z
					// argument, running (100,100), (150,0), (100,−100), (0,−150), (−100,−100),
					// (−150,0), (−100,100), (0,150).
					if (2 >= Math.sqrt(Math.pow((entity.getX() - 150), 2) + Math.pow((entity.getZ() - 0), 2))) {
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 2);
					}
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, 150);
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, 0);
				}
				if ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 2) {
					if (2 >= Math.sqrt(Math.pow((entity.getX() - 100), 2) + Math.pow((entity.getZ() - -100), 2))) {
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 3);
					}
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, 100);
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, -100);
				}
				if ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 3) {
					if (2 >= Math.sqrt(Math.pow((entity.getX() - 0), 2) + Math.pow((entity.getZ() - -150), 2))) {
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 4);
					}
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, 0);
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, -150);
				}
				if ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 4) {
					if (2 >= Math.sqrt(Math.pow((entity.getX() - -100), 2) + Math.pow((entity.getZ() - -100), 2))) {
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 5);
					}
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, -100);
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, -100);
				}
				if ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 5) {
					if (2 >= Math.sqrt(Math.pow((entity.getX() - -150), 2) + Math.pow((entity.getZ() - 0), 2))) {
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 6);
					}
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, -150);
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, 0);
				}
				if ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 6) {
					if (2 >= Math.sqrt(Math.pow((entity.getX() - -100), 2) + Math.pow((entity.getZ() - 100), 2))) {
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 7);
					}
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, -100);
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, 100);
				}
				if ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 7) {
					// Wrapping from 7 to 0 happens after the index 0 branch has already run, so
					// the target stays (0, 150) until the next call picks up (100, 100).
					if (2 >= Math.sqrt(Math.pow((entity.getX() - 0), 2) + Math.pow((entity.getZ() - 150), 2))) {
						if (entity instanceof TheEnderDragonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 0);
					}
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, 0);
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, 150);
				}
				// The vertical speed is the offset to y 139 divided by 30, so the dragon heads back
				// to that height; e.g. 15 blocks below gives 0.5 upward.
				entity.setDeltaMovement(new Vec3((entity.getLookAngle().x) * 1.5, ((139 - entity.getY()) / 30), (entity.getLookAngle().z) * 1.5));
			}
			// Attack mode: aim at the nearest player, fly faster and climb harder toward height
			// 139, and breathe fireballs once within range.
			if (entity instanceof TheEnderDragonEntity _datEntL165 && _datEntL165.getEntityData().get(TheEnderDragonEntity.DATA_isattackingplayer)) {
				// Both this check and findEntityInWorldRange cover a cube reaching 500 blocks each
				// way from x, y, z, so the nearest-player lookups run only after a player was
				// found. With no player, the old target is kept.
				if (!world
						.getEntitiesOfClass(Player.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(500), e -> true).isEmpty()) {
					// The (int) cast truncates toward zero, so a player at x −12.7 is stored as
					// −12.
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetx, (int) (findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX()));
					if (entity instanceof TheEnderDragonEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TheEnderDragonEntity.DATA_targetz, (int) (findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ()));
				}
				// The checks are in the opposite order from cruise mode, but only one sign can
				// hold, so the turn is the same.
				if ((entity.getLookAngle().x) * ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_targetz) : 0) - (entity.getZ()))
						- (entity.getLookAngle().z) * ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_targetx) : 0) - (entity.getX())) > 0) {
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
				if ((entity.getLookAngle().x) * ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_targetz) : 0) - (entity.getZ()))
						- (entity.getLookAngle().z) * ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_targetx) : 0) - (entity.getX())) < 0) {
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
				// Same offset, divided by 5; e.g. 15 blocks below gives 3.0 upward.
				entity.setDeltaMovement(new Vec3((entity.getLookAngle().x) * 1.7, ((139 - entity.getY()) / 5), (entity.getLookAngle().z) * 1.7));
				// The breath starts once the horizontal distance to the stored target is 130
				// blocks or less; for example, at 120 blocks the value is 10, which is at least 0.
				if (130
						- Math.sqrt(Math.pow((entity.getX() - (entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_targetx) : 0)), 2)
								+ Math.pow((entity.getZ() - (entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_targetz) : 0)), 2)) >= 0) {
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_breathfly, true);
					// The delay flag lets only the first in-range call start a volley. Later calls
					// skip it until the reset task clears the flag.
					if (!(entity instanceof TheEnderDragonEntity _datEntL198 && _datEntL198.getEntityData().get(TheEnderDragonEntity.DATA_delay))) {
						if (entity instanceof TheEnderDragonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_delay, true);
						// Five fireballs spawn at delays 10, 20, 30, 40 and 50 after that call.
						// Each nested task reads the dragon's position when it runs, so every
						// fireball appears 2 blocks below wherever the dragon is then.
						BbvMod.queueServerWork(10, () -> {
							if (world instanceof ServerLevel _level) {
								Entity _ent = ((EntityType<?>) BbvModEntities.FIREBALL.get())
										.spawn(_level, BlockPos.containing(entity.getX() - 0, entity.getY() - 2, entity.getZ() - 0), MobSpawnType.MOB_SUMMONED);
								// spawn can return null, so yaw is set only on an entity that was
								// actually created. It gets a random value from 0 to 360.
								if (_ent != null)
									_ent.setYRot(world.getRandom().nextFloat() * 360F);
							}
							BbvMod.queueServerWork(10, () -> {
								if (world instanceof ServerLevel _level) {
									Entity _ent = ((EntityType<?>) BbvModEntities.FIREBALL.get())
											.spawn(_level, BlockPos.containing(entity.getX() - 0, entity.getY() - 2, entity.getZ() - 0), MobSpawnType.MOB_SUMMONED);
									if (_ent != null)
										_ent.setYRot(world.getRandom().nextFloat() * 360F);
								}
								BbvMod.queueServerWork(10, () -> {
									if (world instanceof ServerLevel _level) {
										Entity _ent = ((EntityType<?>) BbvModEntities.FIREBALL.get())
												.spawn(_level, BlockPos.containing(entity.getX() - 0, entity.getY() - 2, entity.getZ() - 0), MobSpawnType.MOB_SUMMONED);
										if (_ent != null)
											_ent.setYRot(world.getRandom().nextFloat() * 360F);
									}
									BbvMod.queueServerWork(10, () -> {
										if (world instanceof ServerLevel _level) {
											Entity _ent = ((EntityType<?>) BbvModEntities.FIREBALL.get())
													.spawn(_level, BlockPos.containing(entity.getX() - 0, entity.getY() - 2, entity.getZ() - 0), MobSpawnType.MOB_SUMMONED);
											if (_ent != null)
												_ent.setYRot(world.getRandom().nextFloat() * 360F);
										}
										BbvMod.queueServerWork(10, () -> {
											if (world instanceof ServerLevel _level) {
												Entity _ent = ((EntityType<?>) BbvModEntities.FIREBALL.get()).spawn(_level,
														BlockPos.containing(entity.getX() - 0, entity.getY() - 2, entity.getZ() - 0), MobSpawnType.MOB_SUMMONED);
												if (_ent != null)
													_ent.setYRot(world.getRandom().nextFloat() * 360F);
											}
										});
									});
								});
							});
						});
					}
					// Every in-range call queues its own reset. The first to run clears all four
					// flags, and the copies that follow find isattackingplayer false and do
					// nothing, unless a new attack has already set it again.
					BbvMod.queueServerWork(100, () -> {
						if ((entity instanceof TheEnderDragonEntity _datEntL225 && _datEntL225.getEntityData().get(TheEnderDragonEntity.DATA_isattackingplayer))) {
							if (entity instanceof TheEnderDragonEntity _datEntSetL)
								_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingplayer, false);
							if (entity instanceof TheEnderDragonEntity _datEntSetL)
								_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_randomattackdelay, false);
							if (entity instanceof TheEnderDragonEntity _datEntSetL)
								_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_breathfly, false);
							if (entity instanceof TheEnderDragonEntity _datEntSetL)
								_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_delay, false);
						}
					});
				}
			}
			// Schedules the next player attack only when none is pending. randomattackdelay stays
			// true through the wait and the attack, and only the reset above clears it, so the
			// next wait starts after an attack ends.
			if (!(entity instanceof TheEnderDragonEntity _datEntL231 && _datEntL231.getEntityData().get(TheEnderDragonEntity.DATA_randomattackdelay))) {
				if (entity instanceof TheEnderDragonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_randomattackdelay, true);
				// Mth.nextInt makes the wait between 300 and 1000 delay units, both bounds
				// inclusive. When it runs, the next phase 1 call switches from cruising to attack
				// mode.
				BbvMod.queueServerWork(Mth.nextInt(RandomSource.create(), 300, 1000), () -> {
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_randomattackdelay, true);
					if (entity instanceof TheEnderDragonEntity _datEntSetL)
						_datEntSetL.getEntityData().set(TheEnderDragonEntity.DATA_isattackingplayer, true);
				});
			}
		}
	}

	/**
	 * Returns the entity of the given class nearest to x, y, z by squared distance, searching a
	 * cube whose side is range and whose centre is that point. It returns null when none is found,
	 * so a range of 1000 reaches 500 blocks each way.
	 */
	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> clazz, double x, double y, double z, double range) {
		return world.getEntitiesOfClass(clazz, AABB.ofSize(new Vec3(x, y, z), range, range, range), e -> true).stream().sorted(Comparator.comparingDouble(e -> e.distanceToSqr(x, y, z))).findFirst()
				.orElse(null);
	}
}
