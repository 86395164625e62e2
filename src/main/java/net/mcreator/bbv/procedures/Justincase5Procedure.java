/*
 * Runs one step of a custom dragon boss, reading and writing synced values on TheEnderDragonEntity
 * and shared map variables from BbvModVariables. The phase value picks the behaviour: 0 chases the
 * nearest player with ground attacks and later moves to 1; 1 flies a ring of eight waypoints and
 * starts timed chases with fireballs; 3 chases with a wider set of attacks. Phase 1 moves to 3
 * once eight crystals are counted and the dragon has reached the origin. Timed effects are jobs
 * given to BbvMod.queueServerWork, and attacks and barrages set a flag before queuing so that
 * later calls do not queue them again. The dive, reset and middle-attack code runs last in each
 * call, so its writes win.
 */
package net.mcreator.bbv.procedures;

import java.util.ArrayList;
import java.util.Comparator;

import net.mcreator.bbv.BbvMod;
import net.mcreator.bbv.entity.TheEnderDragonEntity;
import net.mcreator.bbv.init.BbvModEntities;
import net.mcreator.bbv.network.BbvModVariables;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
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
 * Holds only static code: execute is the entry point, and findEntityInWorldRange is the
 * nearest-player search that it calls many times.
 */
public class Justincase5Procedure {
	/**
	 * The x, y, z arguments, not the dragon's live coordinates, centre every player search, every
	 * area hit and the ground test under a dive. Queued jobs capture these values, so a job that
	 * fires later still searches around the position given when it was queued. Entity data reads
	 * fall back to 0 or false when entity is not a TheEnderDragonEntity, so any other entity reads
	 * as phase 0 with every flag off.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before any entity data or map variable is read or written.
		if (entity == null)
			return;
		// Phase 3 steering and attack selection only start while the dragon is neither diving nor
		// in a ground attack. Every ground attack below sets isattackingground before queuing its
		// jobs, so the chosen attack is scheduled once, and this block stays idle until that
		// attack's reset job clears the flag again.
		if (((entity instanceof TheEnderDragonEntity _datEntI10 ? _datEntI10.getEntityData().get(TheEnderDragonEntity.DATA_phase) : 0) == 3)
				&& (!(entity instanceof TheEnderDragonEntity _datEntL13 ? _datEntL13.getEntityData().get(TheEnderDragonEntity.DATA_dive) : false)
						&& !(entity instanceof TheEnderDragonEntity _datEntL18 ? _datEntL18.getEntityData().get(TheEnderDragonEntity.DATA_isattackingground) : false))) {
			// The steering is a job queued for one tick, so it checks the two flags again, since
			// they may have changed by then. It also needs a player inside the cube reaching 500
			// blocks each way from x, y, z. findEntityInWorldRange with range 1000 searches that
			// same cube, so the nearest-player lookups in this job do not come back null.
			BbvMod.queueServerWork(1, () -> {
				if ((!(entity instanceof TheEnderDragonEntity _datEntL23 ? _datEntL23.getEntityData().get(TheEnderDragonEntity.DATA_dive) : false)
						&& !(entity instanceof TheEnderDragonEntity _datEntL28 ? _datEntL28.getEntityData().get(TheEnderDragonEntity.DATA_isattackingground) : false))
						&& !(world.getEntitiesOfClass(Player.class, new AABB(new Vec3(0, 0, 0), new Vec3(0, 0, 0)).move(new Vec3(x, y, z)).inflate(500), e -> true).isEmpty())) {
					{
						// Sets the horizontal speed to half the look vector and keeps the current
						// vertical speed. With pitch 0, which the turns below always leave, facing
						// straight along +x gives (0.5, vy, 0).
						final Vec3 _vec = new Vec3(entity.getLookAngle().x * 0.5, entity.getDeltaMovement().y(), entity.getLookAngle().z * 0.5);
						entity.setDeltaMovement(_vec);
					}
					// Horizontal (x, z) distance to the nearest player. Within 10 blocks,
					// attacktype is set to a random value from 1 to 4, both ends included. The
					// dispatch below reads attacktype during a later call, not during this one.
					if (10 >= Math.sqrt(Math.pow(entity.getX() - findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX(), 2) + Math.pow(entity.getZ() - findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ(), 2))) {
						if (entity instanceof TheEnderDragonEntity _datSetI3)
							_datSetI3.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, Mth.nextInt(RandomSource.create(), 1, 4));
					}
					// The sign of lookX * dz - lookZ * dx tells which side of the heading the
					// player is on. Facing +z, look (0, 0, 1), with the player at dx = 1, dz = 0
					// gives -1. Lowering yaw by 2 turns the heading toward +x, so each call turns
					// 2 degrees toward the player. A result of exactly 0, with the player dead
					// ahead or dead behind, leaves yaw unchanged.
					if (((entity.getLookAngle().x) * (findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ() - (entity.getZ())) - (entity.getLookAngle().z) * (findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX() - (entity.getX()))) < 0) {
						{
							// Yaw is copied to body and head and to the previous-tick fields too,
							// so the turn is not blended from the old angle. Pitch is forced to 0
							// each time, which keeps the look vector horizontal for the speed and
							// side tests.
							Entity _ent = entity;
							_ent.setYRot(entity.getYRot() - (float) 2);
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
					// Mirror of the side test above: a positive value means the player lies on the
					// side that raising yaw turns toward, so yaw goes up by 2.
					if (((entity.getLookAngle().x) * (findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ() - (entity.getZ())) - (entity.getLookAngle().z) * (findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX() - (entity.getX()))) > 0) {
						{
							Entity _ent = entity;
							_ent.setYRot(entity.getYRot() + (float) 2);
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
					// At 165 or more horizontal blocks from the nearest player, nextInt(4, 4) can
					// only give 4. A far-off player therefore always gets the teleporting attack.
					if (165 <= Math.sqrt(Math.pow(entity.getX() - findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX(), 2) + Math.pow(entity.getZ() - findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ(), 2))) {
						if (entity instanceof TheEnderDragonEntity _datSetI3)
							_datSetI3.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, Mth.nextInt(RandomSource.create(), 4, 4));
					}
				}
			});
			// This dispatch reads the attacktype that an earlier call's steering job left behind.
			// The four ifs are separate, but each branch first sets isattackingground. attacktype
			// only goes back to 0 together with that flag, so once a type is seen, no other attack
			// is chosen until its reset job runs.
			if (((entity instanceof TheEnderDragonEntity _datEntI14 ? _datEntI14.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 1)) {
				if (entity instanceof TheEnderDragonEntity _datSetL16)
					_datSetL16.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, true);
				// At 48 queued ticks, if the nearest player is within 14 blocks horizontally, that
				// player takes 40 mob-attack damage. The player is pushed by 5 times the dragon's
				// look x and z and 1.2 upward. The player hit is whoever is nearest at that
				// moment, which can differ from the one nearest when the attack was picked.
				BbvMod.queueServerWork(48, () -> {
					if (!((world.getEntitiesOfClass(Player.class, new AABB(new Vec3(0, 0, 0), new Vec3(0, 0, 0)).move(new Vec3(x, y, z)).inflate(500), e -> true).isEmpty()))
							&& (14 >= Math.sqrt(Math.pow(entity.getX() - findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX(), 2) + Math.pow(entity.getZ() - findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ(), 2)))) {
						findEntityInWorldRange(world, Player.class, x, y, z, 1000).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK)), 40);
						findEntityInWorldRange(world, Player.class, x, y, z, 1000).push(entity.getLookAngle().x * 5, 1.2, entity.getLookAngle().z * 5);
					}
				});
				// At 80 ticks the flag and attacktype go back to false and 0. This lets the phase
				// 3 block above run again on the next call and pick another attack.
				BbvMod.queueServerWork(80, () -> {
					if (entity instanceof TheEnderDragonEntity _datSetL6)
						_datSetL6.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, false);
					if (entity instanceof TheEnderDragonEntity _datSetI3)
						_datSetI3.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
				});
			}
			// Area slam. At 48 ticks, every entity in the box reaching 10 blocks each way from
			// this call's x, y, z takes 30 damage, the dragon excepted. Each one is flung by 6
			// times the dragon's look x and z and 1.3 upward. Sorting by distance only sets the
			// order of the hits.
			if (((entity instanceof TheEnderDragonEntity _datEntI21 ? _datEntI21.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 2)) {
				if (entity instanceof TheEnderDragonEntity _datSetL23)
					_datSetL23.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, true);
				BbvMod.queueServerWork(48, () -> {
					world.getEntitiesOfClass(Entity.class, new AABB(new Vec3(0, 0, 0), new Vec3(0, 0, 0)).move(new Vec3(x, y, z)).inflate(10), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3(x, y, z)))).toList().forEach(entityiterator -> {
								if (!(entityiterator == entity)) {
									entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK)), 30);
									entityiterator.push(entity.getLookAngle().x * 6, 1.3, entity.getLookAngle().z * 6);
								}
							});
					// The explosion sound plays once per slam at the dragon's position when the
					// job runs. The server branch broadcasts it with no excluded player, while the
					// client branch only plays it locally.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.NEUTRAL, 5, 0.5f);
						} else {
							_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.NEUTRAL, 5, 0.5f, false);
						}
					}
				});
				BbvMod.queueServerWork(80, () -> {
					if (entity instanceof TheEnderDragonEntity _datSetL6)
						_datSetL6.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, false);
					if (entity instanceof TheEnderDragonEntity _datSetI3)
						_datSetI3.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
				});
			}
			// Short sweep. At 15 ticks, the box reaching 11 blocks each way takes 20 damage per
			// entity, the dragon excepted, with the same fling as the slam.
			if (((entity instanceof TheEnderDragonEntity _datEntI28 ? _datEntI28.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 3)) {
				if (entity instanceof TheEnderDragonEntity _datSetL30)
					_datSetL30.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, true);
				BbvMod.queueServerWork(15, () -> {
					world.getEntitiesOfClass(Entity.class, new AABB(new Vec3(0, 0, 0), new Vec3(0, 0, 0)).move(new Vec3(x, y, z)).inflate(11), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3(x, y, z)))).toList().forEach(entityiterator -> {
								if (!(entityiterator == entity)) {
									entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK)), 20);
									entityiterator.push(entity.getLookAngle().x * 6, 1.3, entity.getLookAngle().z * 6);
								}
							});
				});
				// At 50 ticks the dragon turns around, for example yaw 30 becomes 210, and then
				// its flags are cleared. The reset comes sooner than the 80 used by attacks 1 and
				// 2.
				BbvMod.queueServerWork(50, () -> {
					{
						Entity _ent = entity;
						_ent.setYRot(entity.getYRot() + (float) 180);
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
					if (entity instanceof TheEnderDragonEntity _datSetL6)
						_datSetL6.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, false);
					if (entity instanceof TheEnderDragonEntity _datSetI3)
						_datSetI3.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
				});
			}
			// Teleport attack. The jobs queued for 141, 160 and 205 ticks form a fixed sequence: a
			// growl and a jump onto the nearest player, then a hit check 19 ticks later, then the
			// reset.
			if (((entity instanceof TheEnderDragonEntity _datEntI35 ? _datEntI35.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 4)) {
				if (entity instanceof TheEnderDragonEntity _datSetL37)
					_datSetL37.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, true);
				BbvMod.queueServerWork(141, () -> {
					// If no player is in the cube when the job runs at 141, it does nothing. The
					// hit check and the reset still run at their own times.
					if (!(world.getEntitiesOfClass(Player.class, new AABB(new Vec3(0, 0, 0), new Vec3(0, 0, 0)).move(new Vec3(x, y, z)).inflate(500), e -> true).isEmpty())) {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ender_dragon.growl")), SoundSource.NEUTRAL, 5, 0.5f);
							} else {
								_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ender_dragon.growl")), SoundSource.NEUTRAL, 5, 0.5f, false);
							}
						}
						{
							Entity _ent = entity;
							// The dragon is moved to the nearest player's exact position. The
							// ServerPlayer branch only applies if the moved entity is itself a
							// player.
							_ent.teleportTo((findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX()), (findEntityInWorldRange(world, Player.class, x, y, z, 1000).getY()),
									(findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ()));
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.connection.teleport((findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX()), (findEntityInWorldRange(world, Player.class, x, y, z, 1000).getY()),
										(findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ()), _ent.getYRot(), _ent.getXRot());
						}
						{
							Entity _ent = entity;
							// The random yaw from -180 to 180 sets the facing after landing. This
							// also sets the direction of the push at 160, which is taken from the
							// dragon's look vector.
							_ent.setYRot(Mth.nextInt(RandomSource.create(), -180, 180));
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
				BbvMod.queueServerWork(160, () -> {
					// The hit only lands if the player is still within 7 blocks horizontally 19
					// ticks after the teleport. It deals 40 damage and pushes the player by 6
					// times the dragon's look x and z and 1.7 upward.
					if (!(world.getEntitiesOfClass(Player.class, new AABB(new Vec3(0, 0, 0), new Vec3(0, 0, 0)).move(new Vec3(x, y, z)).inflate(500), e -> true).isEmpty())
							&& (7 >= Math.sqrt(Math.pow(entity.getX() - findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX(), 2) + Math.pow(entity.getZ() - findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ(), 2)))) {
						findEntityInWorldRange(world, Player.class, x, y, z, 1000).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK)), 40);
						findEntityInWorldRange(world, Player.class, x, y, z, 1000).push(entity.getLookAngle().x * 6, 1.7, entity.getLookAngle().z * 6);
					}
				});
				// The reset at 205 comes after both the teleport and the hit check have run, so
				// the phase 3 block stays idle for the whole sequence.
				BbvMod.queueServerWork(205, () -> {
					if (entity instanceof TheEnderDragonEntity _datSetL6)
						_datSetL6.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, false);
					if (entity instanceof TheEnderDragonEntity _datSetI3)
						_datSetI3.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
				});
			}
			// Same sequence and timing as type 4. The only difference is that the hit at 160 deals
			// 7 damage instead of 40.
			if (((entity instanceof TheEnderDragonEntity _datEntI42 ? _datEntI42.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 5)) {
				if (entity instanceof TheEnderDragonEntity _datSetL44)
					_datSetL44.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, true);
				BbvMod.queueServerWork(141, () -> {
					if (!(world.getEntitiesOfClass(Player.class, new AABB(new Vec3(0, 0, 0), new Vec3(0, 0, 0)).move(new Vec3(x, y, z)).inflate(500), e -> true).isEmpty())) {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ender_dragon.growl")), SoundSource.NEUTRAL, 5, 0.5f);
							} else {
								_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ender_dragon.growl")), SoundSource.NEUTRAL, 5, 0.5f, false);
							}
						}
						{
							Entity _ent = entity;
							_ent.teleportTo((findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX()), (findEntityInWorldRange(world, Player.class, x, y, z, 1000).getY()),
									(findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ()));
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.connection.teleport((findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX()), (findEntityInWorldRange(world, Player.class, x, y, z, 1000).getY()),
										(findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ()), _ent.getYRot(), _ent.getXRot());
						}
						{
							Entity _ent = entity;
							_ent.setYRot(Mth.nextInt(RandomSource.create(), -180, 180));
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
				BbvMod.queueServerWork(160, () -> {
					if (!(world.getEntitiesOfClass(Player.class, new AABB(new Vec3(0, 0, 0), new Vec3(0, 0, 0)).move(new Vec3(x, y, z)).inflate(500), e -> true).isEmpty())
							&& (7 >= Math.sqrt(Math.pow(entity.getX() - findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX(), 2) + Math.pow(entity.getZ() - findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ(), 2)))) {
						findEntityInWorldRange(world, Player.class, x, y, z, 1000).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK)), 7);
						findEntityInWorldRange(world, Player.class, x, y, z, 1000).push(entity.getLookAngle().x * 6, 1.7, entity.getLookAngle().z * 6);
					}
				});
				BbvMod.queueServerWork(205, () -> {
					if (entity instanceof TheEnderDragonEntity _datSetL6)
						_datSetL6.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, false);
					if (entity instanceof TheEnderDragonEntity _datSetI3)
						_datSetI3.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
				});
			}
		}
		// Outside phase 3 the entity gains 1 health per call while below its maximum. For example,
		// 199 of 200 becomes 200, and then the branch stops. A non-living entity reads -1 for both
		// values and is left alone.
		if (!((entity instanceof TheEnderDragonEntity _datEntI51 ? _datEntI51.getEntityData().get(TheEnderDragonEntity.DATA_phase) : 0) == 3)) {
			if ((entity instanceof LivingEntity _livEnt52 ? _livEnt52.getHealth() : -1) != (entity instanceof LivingEntity _livEnt53 ? _livEnt53.getMaxHealth() : -1)) {
				if (entity instanceof LivingEntity _entity)
					_entity.setHealth((entity instanceof LivingEntity _livEnt55 ? _livEnt55.getHealth() : -1) + 1);
			}
		}
		// All phase 0 and phase 1 behaviour waits while the shared cutscene flag is set.
		if (!(BbvModVariables.MapVariables.get(world).cutscene)) {
			if (((entity instanceof TheEnderDragonEntity _datEntI59 ? _datEntI59.getEntityData().get(TheEnderDragonEntity.DATA_phase) : 0) == 0)) {
				// Every phase 0 call sets the crystal count to 0 and turns renderlinestrue on,
				// calling syncData after each write.
				BbvModVariables.MapVariables.get(world).amountofcrystalsdestroyed = 0;
				BbvModVariables.MapVariables.get(world).syncData(world);
				BbvModVariables.MapVariables.get(world).renderlinestrue = true;
				BbvModVariables.MapVariables.get(world).syncData(world);
				// A job is queued for 1200 ticks on every phase 0 call. The phase check inside
				// means a job that fires after the phase has left 0 does nothing. When the check
				// passes, the dragon is pushed up 0.6, and one tick later it enters phase 1 with
				// an action-bar message and a growl.
				BbvMod.queueServerWork(1200, () -> {
					if (((entity instanceof TheEnderDragonEntity _datEntI62 ? _datEntI62.getEntityData().get(TheEnderDragonEntity.DATA_phase) : 0) == 0)) {
						entity.push(0, 0.6, 0);
						BbvMod.queueServerWork(1, () -> {
							if (entity instanceof TheEnderDragonEntity _datSetI3)
								_datSetI3.getEntityData().set(TheEnderDragonEntity.DATA_phase, 1);
							for (Entity entityiterator : new ArrayList<>(world.players())) {
								// The isClientSide test sends the message only through server-side
								// player objects. The true argument shows it on the action bar
								// instead of in chat.
								if (entityiterator instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("CRYSTALS ACTIVATED"), true);
							}
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ender_dragon.growl")), SoundSource.NEUTRAL, 7, 0.5f);
								} else {
									_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ender_dragon.growl")), SoundSource.NEUTRAL, 7, 0.5f, false);
								}
							}
						});
					}
				});
				// Phase 0 version of the steering and attack pick. It uses the same flag gate and
				// one-tick job as phase 3, but the random pick spans only 1 to 3 and the speed
				// depends on health.
				if ((!(entity instanceof TheEnderDragonEntity _datEntL83 ? _datEntL83.getEntityData().get(TheEnderDragonEntity.DATA_dive) : false)
						&& !(entity instanceof TheEnderDragonEntity _datEntL84 ? _datEntL84.getEntityData().get(TheEnderDragonEntity.DATA_isattackingground) : false))) {
					BbvMod.queueServerWork(1, () -> {
						if ((!(entity instanceof TheEnderDragonEntity _datEntL85 ? _datEntL85.getEntityData().get(TheEnderDragonEntity.DATA_dive) : false)
								&& !(entity instanceof TheEnderDragonEntity _datEntL90 ? _datEntL90.getEntityData().get(TheEnderDragonEntity.DATA_isattackingground) : false))
								&& !(world.getEntitiesOfClass(Player.class, new AABB(new Vec3(0, 0, 0), new Vec3(0, 0, 0)).move(new Vec3(x, y, z)).inflate(500), e -> true).isEmpty())) {
							// Within 10 blocks the pick is from 1 to 3, so this pick never yields
							// the teleport attacks 4 and 5.
							if (10 >= Math
									.sqrt(Math.pow(entity.getX() - findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX(), 2) + Math.pow(entity.getZ() - findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ(), 2))) {
								if (entity instanceof TheEnderDragonEntity _datSetI3)
									_datSetI3.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, Mth.nextInt(RandomSource.create(), 1, 3));
							}
							// cutscene is checked again inside the job, because it may have been
							// set after this call queued it.
							if (!(BbvModVariables.MapVariables.get(world).cutscene)) {
								// Speed bands by health: above half of max gives 0.5, between a
								// quarter and a half gives 0.7, and below a quarter gives 0.3.
								// With max 200, health 150 gives 0.5, 80 gives 0.7 and 40 gives
								// 0.3. Health of exactly 100 or 50 falls in no band, and the
								// current velocity is kept.
								if (((entity instanceof LivingEntity _livEnt95 ? _livEnt95.getHealth() : -1)) > ((entity instanceof LivingEntity _livEnt97 ? _livEnt97.getMaxHealth() : -1)) / 2) {
									{
										final Vec3 _vec = new Vec3(entity.getLookAngle().x * 0.5, entity.getDeltaMovement().y(), entity.getLookAngle().z * 0.5);
										entity.setDeltaMovement(_vec);
									}
								}
							}
							if (!(BbvModVariables.MapVariables.get(world).cutscene)) {
								if (((((entity instanceof LivingEntity _livEnt103 ? _livEnt103.getHealth() : -1)) < ((entity instanceof LivingEntity _livEnt105 ? _livEnt105.getMaxHealth() : -1)) / 2)
										&& (((entity instanceof LivingEntity _livEnt108 ? _livEnt108.getHealth() : -1)) > ((entity instanceof LivingEntity _livEnt110 ? _livEnt110.getMaxHealth() : -1)) / 4))) {
									{
										final Vec3 _vec = new Vec3(entity.getLookAngle().x * 0.7, entity.getDeltaMovement().y(), entity.getLookAngle().z * 0.7);
										entity.setDeltaMovement(_vec);
									}
								}
							}
							if (!(BbvModVariables.MapVariables.get(world).cutscene)) {
								if (((entity instanceof LivingEntity _livEnt116 ? _livEnt116.getHealth() : -1)) < ((entity instanceof LivingEntity _livEnt118 ? _livEnt118.getMaxHealth() : -1)) / 4) {
									{
										final Vec3 _vec = new Vec3(entity.getLookAngle().x * 0.3, entity.getDeltaMovement().y(), entity.getLookAngle().z * 0.3);
										entity.setDeltaMovement(_vec);
									}
								}
							}
							// Turns 2 degrees toward the nearest player, using the same side test
							// and pitch reset as in phase 3.
							if (((entity.getLookAngle().x) * (findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ() - (entity.getZ())) - (entity.getLookAngle().z) * (findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX() - (entity.getX()))) < 0) {
								{
									Entity _ent = entity;
									_ent.setYRot(entity.getYRot() - (float) 2);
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
							if (((entity.getLookAngle().x) * (findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ() - (entity.getZ())) - (entity.getLookAngle().z) * (findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX() - (entity.getX()))) > 0) {
								{
									Entity _ent = entity;
									_ent.setYRot(entity.getYRot() + (float) 2);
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
					});
					// Attack 1 works as in phase 3: a 14-block hit for 40 damage at 48 ticks, and
					// the reset at 80.
					if (((entity instanceof TheEnderDragonEntity _datEntI137 ? _datEntI137.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 1)) {
						if (entity instanceof TheEnderDragonEntity _datSetL139)
							_datSetL139.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, true);
						BbvMod.queueServerWork(48, () -> {
							if (!((world.getEntitiesOfClass(Player.class, new AABB(new Vec3(0, 0, 0), new Vec3(0, 0, 0)).move(new Vec3(x, y, z)).inflate(500), e -> true).isEmpty()))
									&& (14 >= Math.sqrt(Math.pow(entity.getX() - findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX(), 2) + Math.pow(entity.getZ() - findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ(), 2)))) {
								findEntityInWorldRange(world, Player.class, x, y, z, 1000).hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK)), 40);
								findEntityInWorldRange(world, Player.class, x, y, z, 1000).push(entity.getLookAngle().x * 5, 1.2, entity.getLookAngle().z * 5);
							}
						});
						BbvMod.queueServerWork(80, () -> {
							if (entity instanceof TheEnderDragonEntity _datSetL6)
								_datSetL6.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, false);
							if (entity instanceof TheEnderDragonEntity _datSetI3)
								_datSetI3.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
						});
					}
					if (((entity instanceof TheEnderDragonEntity _datEntI144 ? _datEntI144.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 2)) {
						if (entity instanceof TheEnderDragonEntity _datSetL146)
							_datSetL146.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, true);
						// Unlike the phase 3 slam, the explosion sound plays inside the loop, once
						// for each entity hit. No sound plays if no other entity is in the box.
						BbvMod.queueServerWork(48, () -> {
							world.getEntitiesOfClass(Entity.class, new AABB(new Vec3(0, 0, 0), new Vec3(0, 0, 0)).move(new Vec3(x, y, z)).inflate(10), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3(x, y, z)))).toList().forEach(entityiterator -> {
										if (!(entityiterator == entity)) {
											entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK)), 30);
											entityiterator.push(entity.getLookAngle().x * 6, 1.3, entity.getLookAngle().z * 6);
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), BuiltInRegistries.SOUND_EVENT
															.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.NEUTRAL, 5, 0.5f);
												} else {
													_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.NEUTRAL, 5, 0.5f, false);
												}
											}
										}
									});
						});
						BbvMod.queueServerWork(80, () -> {
							if (entity instanceof TheEnderDragonEntity _datSetL6)
								_datSetL6.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, false);
							if (entity instanceof TheEnderDragonEntity _datSetI3)
								_datSetI3.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
						});
					}
					// The sweep works as in phase 3: an 11-block box and 20 damage at 15 ticks,
					// then the turn-around and reset at 50.
					if (((entity instanceof TheEnderDragonEntity _datEntI156 ? _datEntI156.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 3)) {
						if (entity instanceof TheEnderDragonEntity _datSetL158)
							_datSetL158.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, true);
						BbvMod.queueServerWork(15, () -> {
							world.getEntitiesOfClass(Entity.class, new AABB(new Vec3(0, 0, 0), new Vec3(0, 0, 0)).move(new Vec3(x, y, z)).inflate(11), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3(x, y, z)))).toList().forEach(entityiterator -> {
										if (!(entityiterator == entity)) {
											entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK)), 20);
											entityiterator.push(entity.getLookAngle().x * 6, 1.3, entity.getLookAngle().z * 6);
										}
									});
						});
						BbvMod.queueServerWork(50, () -> {
							{
								Entity _ent = entity;
								_ent.setYRot(entity.getYRot() + (float) 180);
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
							if (entity instanceof TheEnderDragonEntity _datSetL6)
								_datSetL6.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, false);
							if (entity instanceof TheEnderDragonEntity _datSetI3)
								_datSetI3.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
						});
					}
				}
				// While a ground attack runs, velocity is zeroed and navigation is stopped on
				// every phase 0 call. The dragon stays in place until the reset job clears the
				// flag. The queued steering job also sees the flag and leaves the velocity alone.
				if ((entity instanceof TheEnderDragonEntity _datEntL177 ? _datEntL177.getEntityData().get(TheEnderDragonEntity.DATA_isattackingground) : false)) {
					entity.setDeltaMovement(new Vec3(0, 0, 0));
					if (entity instanceof Mob _mobEnt)
						_mobEnt.getNavigation().stop();
				}
			}
			// Phase 1 flies the waypoint ring and starts chases. Each call keeps attacktype at 0
			// and the mob target null, so ground attacks and the mob's own targeting stay off.
			if (((entity instanceof TheEnderDragonEntity _datEntI180 ? _datEntI180.getEntityData().get(TheEnderDragonEntity.DATA_phase) : 0) == 1)) {
				// With all 8 crystals counted, the target becomes the origin and chasing stops.
				// The waypoint code below overwrites targetx and targetz later in this call, but
				// the steering runs first and the distance test here uses the origin. The dragon
				// therefore heads to (0, 0) and, once within 10 horizontal blocks, starts a dive
				// and switches to phase 3.
				if ((BbvModVariables.MapVariables.get(world).amountofcrystalsdestroyed) == 8) {
					if (entity instanceof TheEnderDragonEntity _datSetI182)
						_datSetI182.getEntityData().set(TheEnderDragonEntity.DATA_targetx, 0);
					if (entity instanceof TheEnderDragonEntity _datSetI184)
						_datSetI184.getEntityData().set(TheEnderDragonEntity.DATA_targetz, 0);
					if (entity instanceof TheEnderDragonEntity _datSetL186)
						_datSetL186.getEntityData().set(TheEnderDragonEntity.DATA_isattackingplayer, false);
					if (10 >= Math.sqrt(Math.pow(entity.getX() - (entity instanceof TheEnderDragonEntity _datEntI192 ? _datEntI192.getEntityData().get(TheEnderDragonEntity.DATA_targetx) : 0), 2)
							+ Math.pow(entity.getZ() - (entity instanceof TheEnderDragonEntity _datEntI194 ? _datEntI194.getEntityData().get(TheEnderDragonEntity.DATA_targetz) : 0), 2))) {
						if (entity instanceof TheEnderDragonEntity _datSetL196)
							_datSetL196.getEntityData().set(TheEnderDragonEntity.DATA_dive, true);
						if (entity instanceof TheEnderDragonEntity _datSetI3)
							_datSetI3.getEntityData().set(TheEnderDragonEntity.DATA_phase, 3);
					}
				}
				// At exactly 4 crystals, if the middle attack has not run yet, the same return to
				// the origin is used. Within 10 blocks, attackmiddel and hasdonemiddelattack are
				// both set, so this cannot trigger again while hasdonemiddelattack stays true.
				if ((!(entity instanceof TheEnderDragonEntity _datEntL200 ? _datEntL200.getEntityData().get(TheEnderDragonEntity.DATA_hasdonemiddelattack) : false)
						&& ((BbvModVariables.MapVariables.get(world).amountofcrystalsdestroyed) == 4))) {
					if (entity instanceof TheEnderDragonEntity _datSetI202)
						_datSetI202.getEntityData().set(TheEnderDragonEntity.DATA_targetx, 0);
					if (entity instanceof TheEnderDragonEntity _datSetI204)
						_datSetI204.getEntityData().set(TheEnderDragonEntity.DATA_targetz, 0);
					if (10 >= Math.sqrt(Math.pow(entity.getX() - (entity instanceof TheEnderDragonEntity _datEntI210 ? _datEntI210.getEntityData().get(TheEnderDragonEntity.DATA_targetx) : 0), 2)
							+ Math.pow(entity.getZ() - (entity instanceof TheEnderDragonEntity _datEntI212 ? _datEntI212.getEntityData().get(TheEnderDragonEntity.DATA_targetz) : 0), 2))) {
						if (entity instanceof TheEnderDragonEntity _datSetL214)
							_datSetL214.getEntityData().set(TheEnderDragonEntity.DATA_attackmiddel, true);
						if (entity instanceof TheEnderDragonEntity _datSetL216)
							_datSetL216.getEntityData().set(TheEnderDragonEntity.DATA_hasdonemiddelattack, true);
					}
				}
				// Forcing attacktype to 0 on each phase 1 call discards any pick left over from
				// phase 0.
				if (entity instanceof TheEnderDragonEntity _datSetI3)
					_datSetI3.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
				// Any exception from setTarget is printed and the call carries on.
				if (entity instanceof Mob _entity)
					try {
						_entity.setTarget(null);
					} catch (Exception e) {
						e.printStackTrace();
					}
				// renderlinestrue is turned off and synced on every phase 1 call, after being
				// turned on during phase 0.
				BbvModVariables.MapVariables.get(world).renderlinestrue = false;
				BbvModVariables.MapVariables.get(world).syncData(world);
				// The waypoint flight is skipped only while a chase and the middle attack are both
				// flagged. In every other case the dragon steers 1.5 degrees per call toward
				// targetx and targetz, using the same side test that phase 0 uses for the player.
				if ((((entity instanceof TheEnderDragonEntity _datEntL230 ? _datEntL230.getEntityData().get(TheEnderDragonEntity.DATA_isattackingplayer) : false))
						&& ((entity instanceof TheEnderDragonEntity _datEntL234 ? _datEntL234.getEntityData().get(TheEnderDragonEntity.DATA_attackmiddel) : false)))) {
				} else {
					// This steering reads the target before the waypoint blocks below rewrite it.
					// It aims at whatever the previous call left there, or at the origin set by
					// the crystal checks earlier in this call.
					if (((entity.getLookAngle().x) * ((entity instanceof TheEnderDragonEntity _datEntI238 ? _datEntI238.getEntityData().get(TheEnderDragonEntity.DATA_targetz) : 0) - (entity.getZ()))
							- (entity.getLookAngle().z) * ((entity instanceof TheEnderDragonEntity _datEntI242 ? _datEntI242.getEntityData().get(TheEnderDragonEntity.DATA_targetx) : 0) - (entity.getX()))) < 0) {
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
					if (((entity.getLookAngle().x) * ((entity instanceof TheEnderDragonEntity _datEntI246 ? _datEntI246.getEntityData().get(TheEnderDragonEntity.DATA_targetz) : 0) - (entity.getZ()))
							- (entity.getLookAngle().z) * ((entity instanceof TheEnderDragonEntity _datEntI250 ? _datEntI250.getEntityData().get(TheEnderDragonEntity.DATA_targetx) : 0) - (entity.getX()))) > 0) {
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
					// atwhichcrystal walks eight points on a ring: 0 is (100, 100), 1 is (150, 0),
					// 2 is (100, -100), 3 is (0, -150), 4 is (-100, -100), 5 is (-150, 0), 6 is
					// (-100, 100) and 7 is (0, 150). Coming within 2 horizontal blocks advances
					// the index. The ifs run in ascending order, so moving from 0 to 1 lets block
					// 1 set (150, 0) in the same call.
					if (((entity instanceof TheEnderDragonEntity _datEntI254 ? _datEntI254.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 0)) {
						if (2 >= Math.sqrt(Math.pow(entity.getX() - 100, 2) + Math.pow(entity.getZ() - 100, 2))) {
							if (entity instanceof TheEnderDragonEntity _datSetI3)
								_datSetI3.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 1);
						}
						if (entity instanceof TheEnderDragonEntity _datSetI257)
							_datSetI257.getEntityData().set(TheEnderDragonEntity.DATA_targetx, 100);
						if (entity instanceof TheEnderDragonEntity _datSetI259)
							_datSetI259.getEntityData().set(TheEnderDragonEntity.DATA_targetz, 100);
					}
					if (((entity instanceof TheEnderDragonEntity _datEntI263 ? _datEntI263.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 1)) {
						if (2 >= Math.sqrt(Math.pow(entity.getX() - 150, 2) + Math.pow(entity.getZ() - 0, 2))) {
							if (entity instanceof TheEnderDragonEntity _datSetI3)
								_datSetI3.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 2);
						}
						if (entity instanceof TheEnderDragonEntity _datSetI266)
							_datSetI266.getEntityData().set(TheEnderDragonEntity.DATA_targetx, 150);
						if (entity instanceof TheEnderDragonEntity _datSetI268)
							_datSetI268.getEntityData().set(TheEnderDragonEntity.DATA_targetz, 0);
					}
					if (((entity instanceof TheEnderDragonEntity _datEntI272 ? _datEntI272.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 2)) {
						if (2 >= Math.sqrt(Math.pow(entity.getX() - 100, 2) + Math.pow(entity.getZ() - -100, 2))) {
							if (entity instanceof TheEnderDragonEntity _datSetI3)
								_datSetI3.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 3);
						}
						if (entity instanceof TheEnderDragonEntity _datSetI275)
							_datSetI275.getEntityData().set(TheEnderDragonEntity.DATA_targetx, 100);
						if (entity instanceof TheEnderDragonEntity _datSetI277)
							_datSetI277.getEntityData().set(TheEnderDragonEntity.DATA_targetz, -100);
					}
					if (((entity instanceof TheEnderDragonEntity _datEntI281 ? _datEntI281.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 3)) {
						if (2 >= Math.sqrt(Math.pow(entity.getX() - 0, 2) + Math.pow(entity.getZ() - -150, 2))) {
							if (entity instanceof TheEnderDragonEntity _datSetI3)
								_datSetI3.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 4);
						}
						if (entity instanceof TheEnderDragonEntity _datSetI284)
							_datSetI284.getEntityData().set(TheEnderDragonEntity.DATA_targetx, 0);
						if (entity instanceof TheEnderDragonEntity _datSetI286)
							_datSetI286.getEntityData().set(TheEnderDragonEntity.DATA_targetz, -150);
					}
					if (((entity instanceof TheEnderDragonEntity _datEntI290 ? _datEntI290.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 4)) {
						if (2 >= Math.sqrt(Math.pow(entity.getX() - -100, 2) + Math.pow(entity.getZ() - -100, 2))) {
							if (entity instanceof TheEnderDragonEntity _datSetI3)
								_datSetI3.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 5);
						}
						if (entity instanceof TheEnderDragonEntity _datSetI293)
							_datSetI293.getEntityData().set(TheEnderDragonEntity.DATA_targetx, -100);
						if (entity instanceof TheEnderDragonEntity _datSetI295)
							_datSetI295.getEntityData().set(TheEnderDragonEntity.DATA_targetz, -100);
					}
					if (((entity instanceof TheEnderDragonEntity _datEntI299 ? _datEntI299.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 5)) {
						if (2 >= Math.sqrt(Math.pow(entity.getX() - -150, 2) + Math.pow(entity.getZ() - 0, 2))) {
							if (entity instanceof TheEnderDragonEntity _datSetI3)
								_datSetI3.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 6);
						}
						if (entity instanceof TheEnderDragonEntity _datSetI302)
							_datSetI302.getEntityData().set(TheEnderDragonEntity.DATA_targetx, -150);
						if (entity instanceof TheEnderDragonEntity _datSetI304)
							_datSetI304.getEntityData().set(TheEnderDragonEntity.DATA_targetz, 0);
					}
					if (((entity instanceof TheEnderDragonEntity _datEntI308 ? _datEntI308.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 6)) {
						if (2 >= Math.sqrt(Math.pow(entity.getX() - -100, 2) + Math.pow(entity.getZ() - 100, 2))) {
							if (entity instanceof TheEnderDragonEntity _datSetI3)
								_datSetI3.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 7);
						}
						if (entity instanceof TheEnderDragonEntity _datSetI311)
							_datSetI311.getEntityData().set(TheEnderDragonEntity.DATA_targetx, -100);
						if (entity instanceof TheEnderDragonEntity _datSetI313)
							_datSetI313.getEntityData().set(TheEnderDragonEntity.DATA_targetz, 100);
					}
					// Index 7 wraps to 0, which closes the ring. Block 0 has already run in this
					// call, so (0, 150) stays the target until the next call.
					if (((entity instanceof TheEnderDragonEntity _datEntI317 ? _datEntI317.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 7)) {
						if (2 >= Math.sqrt(Math.pow(entity.getX() - 0, 2) + Math.pow(entity.getZ() - 150, 2))) {
							if (entity instanceof TheEnderDragonEntity _datSetI3)
								_datSetI3.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 0);
						}
						if (entity instanceof TheEnderDragonEntity _datSetI320)
							_datSetI320.getEntityData().set(TheEnderDragonEntity.DATA_targetx, 0);
						if (entity instanceof TheEnderDragonEntity _datSetI322)
							_datSetI322.getEntityData().set(TheEnderDragonEntity.DATA_targetz, 150);
					}
					{
						// The vertical speed is (139 - y) / 30, toward y = 139. For example,
						// y = 109 gives 1.0 upward, y = 169 1.0 downward, and y = 139 gives 0.
						final Vec3 _vec = new Vec3((entity.getLookAngle().x * 1.5), (139 - entity.getY()) / 30, (entity.getLookAngle().z * 1.5));
						entity.setDeltaMovement(_vec);
					}
				}
				// A chase runs while isattackingplayer is set and the middle attack is not. The
				// waypoint branch above has already run in this call, so its target and velocity
				// are replaced here. The yaw can change by up to 3 degrees in one call.
				if (((entity instanceof TheEnderDragonEntity _datEntL326 ? _datEntL326.getEntityData().get(TheEnderDragonEntity.DATA_isattackingplayer) : false))
						&& (!(entity instanceof TheEnderDragonEntity _datEntL329 ? _datEntL329.getEntityData().get(TheEnderDragonEntity.DATA_attackmiddel) : false))) {
					if (!(world.getEntitiesOfClass(Player.class, new AABB(new Vec3(0, 0, 0), new Vec3(0, 0, 0)).move(new Vec3(x, y, z)).inflate(500), e -> true).isEmpty())) {
						// The cast cuts the player's x and z to int, rounding toward zero, so -3.7
						// becomes -3.
						if (entity instanceof TheEnderDragonEntity _datSetI336)
							_datSetI336.getEntityData().set(TheEnderDragonEntity.DATA_targetx, (int) (findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX()));
						if (entity instanceof TheEnderDragonEntity _datSetI339)
							_datSetI339.getEntityData().set(TheEnderDragonEntity.DATA_targetz, (int) (findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ()));
					}
					if (((entity.getLookAngle().x) * ((entity instanceof TheEnderDragonEntity _datEntI343 ? _datEntI343.getEntityData().get(TheEnderDragonEntity.DATA_targetz) : 0) - (entity.getZ()))
							- (entity.getLookAngle().z) * ((entity instanceof TheEnderDragonEntity _datEntI347 ? _datEntI347.getEntityData().get(TheEnderDragonEntity.DATA_targetx) : 0) - (entity.getX()))) > 0) {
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
					if (((entity.getLookAngle().x) * ((entity instanceof TheEnderDragonEntity _datEntI351 ? _datEntI351.getEntityData().get(TheEnderDragonEntity.DATA_targetz) : 0) - (entity.getZ()))
							- (entity.getLookAngle().z) * ((entity instanceof TheEnderDragonEntity _datEntI355 ? _datEntI355.getEntityData().get(TheEnderDragonEntity.DATA_targetx) : 0) - (entity.getX()))) < 0) {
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
					{
						// Chase flight is faster horizontally than the ring's 1.5. The /5 divisor
						// moves toward y 139 six times as fast as the ring's /30, so at y 129 the
						// vertical speed is 2.0 upward.
						final Vec3 _vec = new Vec3((entity.getLookAngle().x * 1.7), (139 - entity.getY()) / 5, (entity.getLookAngle().z * 1.7));
						entity.setDeltaMovement(_vec);
					}
					// Within 130 horizontal blocks of the target, the breath flag goes on. The
					// delay flag lets only the first call in range queue the fireball chain.
					if (130 >= Math.sqrt(Math.pow(entity.getX() - (entity instanceof TheEnderDragonEntity _datEntI374 ? _datEntI374.getEntityData().get(TheEnderDragonEntity.DATA_targetx) : 0), 2)
							+ Math.pow(entity.getZ() - (entity instanceof TheEnderDragonEntity _datEntI376 ? _datEntI376.getEntityData().get(TheEnderDragonEntity.DATA_targetz) : 0), 2))) {
						if (entity instanceof TheEnderDragonEntity _datSetL378)
							_datSetL378.getEntityData().set(TheEnderDragonEntity.DATA_breathfly, true);
						if (!(entity instanceof TheEnderDragonEntity _datEntL382 ? _datEntL382.getEntityData().get(TheEnderDragonEntity.DATA_delay) : false)) {
							if (entity instanceof TheEnderDragonEntity _datSetL384)
								_datSetL384.getEntityData().set(TheEnderDragonEntity.DATA_delay, true);
							// Each fireball job queues the next one from inside itself, so five
							// fireballs spawn 10, 20, 30, 40 and 50 ticks after this call. Each
							// one spawns 2 blocks below the dragon's position at that moment, with
							// a random yaw.
							BbvMod.queueServerWork(10, () -> {
								if (world instanceof ServerLevel _level) {
									Entity entityToSpawn = BbvModEntities.FIREBALL.get().spawn(_level,
											BlockPos.containing(entity.getX(), entity.getY() - 2, entity.getZ()), MobSpawnType.MOB_SUMMONED);
									if (entityToSpawn != null)
										entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
								}
								BbvMod.queueServerWork(10, () -> {
									if (world instanceof ServerLevel _level) {
										Entity entityToSpawn = BbvModEntities.FIREBALL.get().spawn(_level,
												BlockPos.containing(entity.getX(), entity.getY() - 2, entity.getZ()), MobSpawnType.MOB_SUMMONED);
										if (entityToSpawn != null)
											entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
									}
									BbvMod.queueServerWork(10, () -> {
										if (world instanceof ServerLevel _level) {
											Entity entityToSpawn = BbvModEntities.FIREBALL.get().spawn(_level,
													BlockPos.containing(entity.getX(), entity.getY() - 2, entity.getZ()), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null)
												entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
										}
										BbvMod.queueServerWork(10, () -> {
											if (world instanceof ServerLevel _level) {
												Entity entityToSpawn = BbvModEntities.FIREBALL.get().spawn(_level,
														BlockPos.containing(entity.getX(), entity.getY() - 2, entity.getZ()), MobSpawnType.MOB_SUMMONED);
												if (entityToSpawn != null)
													entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
											}
											BbvMod.queueServerWork(10, () -> {
												if (world instanceof ServerLevel _level) {
													Entity entityToSpawn = BbvModEntities.FIREBALL.get().spawn(_level,
															BlockPos.containing(entity.getX(), entity.getY() - 2, entity.getZ()), MobSpawnType.MOB_SUMMONED);
													if (entityToSpawn != null)
														entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
												}
											});
										});
									});
								});
							});
						}
						// This job is queued on every call within range, not only the first. The
						// first one to fire ends the chase by clearing isattackingplayer,
						// randomattackdelay, breathfly and delay. A copy that fires while
						// isattackingplayer is false changes nothing.
						BbvMod.queueServerWork(100, () -> {
							if ((entity instanceof TheEnderDragonEntity _datEntL442 ? _datEntL442.getEntityData().get(TheEnderDragonEntity.DATA_isattackingplayer) : false)) {
								if (entity instanceof TheEnderDragonEntity _datSetL444)
									_datSetL444.getEntityData().set(TheEnderDragonEntity.DATA_isattackingplayer, false);
								if (entity instanceof TheEnderDragonEntity _datSetL446)
									_datSetL446.getEntityData().set(TheEnderDragonEntity.DATA_randomattackdelay, false);
								if (entity instanceof TheEnderDragonEntity _datSetL448)
									_datSetL448.getEntityData().set(TheEnderDragonEntity.DATA_breathfly, false);
								if (entity instanceof TheEnderDragonEntity _datSetL450)
									_datSetL450.getEntityData().set(TheEnderDragonEntity.DATA_delay, false);
							}
						});
					}
				}
				// Chase timer. While randomattackdelay is false, it is set, and a job is queued
				// for a random 100 to 700 ticks that turns isattackingplayer on. No further timer
				// is queued until something clears randomattackdelay again, such as a chase's end
				// job, the middle attack or a reset request.
				if (!(entity instanceof TheEnderDragonEntity _datEntL454 ? _datEntL454.getEntityData().get(TheEnderDragonEntity.DATA_randomattackdelay) : false)) {
					if (entity instanceof TheEnderDragonEntity _datSetL456)
						_datSetL456.getEntityData().set(TheEnderDragonEntity.DATA_randomattackdelay, true);
					BbvMod.queueServerWork((Mth.nextInt(RandomSource.create(), 100, 700)), () -> {
						if (entity instanceof TheEnderDragonEntity _datSetL458)
							_datSetL458.getEntityData().set(TheEnderDragonEntity.DATA_randomattackdelay, true);
						if (entity instanceof TheEnderDragonEntity _datSetL460)
							_datSetL460.getEntityData().set(TheEnderDragonEntity.DATA_isattackingplayer, true);
					});
				}
			}
		}
		// A dive drops the dragon 3 blocks per call, or 1 during a cutscene, and keeps the breath
		// flag off. It runs after the phase blocks, so this velocity replaces theirs.
		if ((entity instanceof TheEnderDragonEntity _datEntL462 ? _datEntL462.getEntityData().get(TheEnderDragonEntity.DATA_dive) : false)) {
			if (!(BbvModVariables.MapVariables.get(world).cutscene)) {
				{
					final Vec3 _vec = new Vec3(0, -3, 0);
					entity.setDeltaMovement(_vec);
				}
			}
			if ((BbvModVariables.MapVariables.get(world).cutscene)) {
				{
					final Vec3 _vec = new Vec3(0, -1, 0);
					entity.setDeltaMovement(_vec);
				}
			}
			if (entity instanceof TheEnderDragonEntity _datSetL468)
				_datSetL468.getEntityData().set(TheEnderDragonEntity.DATA_breathfly, false);
			// The dive ends once the block 12 below the given y at x, z is anything other than
			// Blocks.AIR. For example, a dive given y 80 ends when (x, 68, z) holds a block.
			if (!(world.getBlockState(BlockPos.containing(x, y - 12, z))).getBlock().equals(Blocks.AIR)) {
				if (entity instanceof TheEnderDragonEntity _datSetL474)
					_datSetL474.getEntityData().set(TheEnderDragonEntity.DATA_dive, false);
				if (!(BbvModVariables.MapVariables.get(world).cutscene)) {
					{
						final Vec3 _vec = new Vec3(0, -3, 0);
						entity.setDeltaMovement(_vec);
					}
					// Outside a cutscene, the landing hurts every player of this world who is in
					// the bbv:endnew dimension for 5, wherever they stand. Each one is thrown
					// backward against their own facing, by 8 times their look x and z and 1.5
					// upward, and a loud explosion plays at the dragon.
					for (Entity entityiterator : new ArrayList<>(world.players())) {
						if ((entityiterator.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("bbv:endnew")))) {
							entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 5);
							entityiterator.push(entityiterator.getLookAngle().x * -8, 1.5, entityiterator.getLookAngle().z * -8);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.NEUTRAL, 40, 0.6f);
						} else {
							_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.NEUTRAL, 40, 0.6f, false);
						}
					}
				}
				// During a cutscene, the landing only sets animationframe to 1 in the map
				// variables.
				if ((BbvModVariables.MapVariables.get(world).cutscene)) {
					BbvModVariables.MapVariables.get(world).animationframe = 1;
					BbvModVariables.MapVariables.get(world).syncData(world);
				}
			}
		}
		// resetdragonvars works as a one-shot request. It is cleared and synced before the flags
		// are reset, so the first call that sees it uses it up. Phase, dive, delay, attackmiddel,
		// targets and crystal progress are not touched here.
		if ((BbvModVariables.MapVariables.get(world).resetdragonvars)) {
			BbvModVariables.MapVariables.get(world).resetdragonvars = false;
			BbvModVariables.MapVariables.get(world).syncData(world);
			if (entity instanceof TheEnderDragonEntity _datSetL491)
				_datSetL491.getEntityData().set(TheEnderDragonEntity.DATA_randomattackdelay, false);
			if (entity instanceof TheEnderDragonEntity _datSetL494)
				_datSetL494.getEntityData().set(TheEnderDragonEntity.DATA_isattackingplayer, false);
			if (entity instanceof TheEnderDragonEntity _datSetL497)
				_datSetL497.getEntityData().set(TheEnderDragonEntity.DATA_breathfly, false);
			if (entity instanceof TheEnderDragonEntity _datSetL500)
				_datSetL500.getEntityData().set(TheEnderDragonEntity.DATA_white, false);
			if (entity instanceof TheEnderDragonEntity _datSetL503)
				_datSetL503.getEntityData().set(TheEnderDragonEntity.DATA_isattackingground, false);
			if (entity instanceof TheEnderDragonEntity _datSetI3)
				_datSetI3.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
		}
		// The middle attack runs after the phase 1 block. On each call, its lookAt at the nearest
		// player and its zero velocity override the steering and flight set earlier in that call.
		if ((entity instanceof TheEnderDragonEntity _datEntL506 ? _datEntL506.getEntityData().get(TheEnderDragonEntity.DATA_attackmiddel) : false)) {
			if (!(world.getEntitiesOfClass(Player.class, new AABB(new Vec3(0, 0, 0), new Vec3(0, 0, 0)).move(new Vec3(x, y, z)).inflate(500), e -> true).isEmpty())) {
				// The EYES anchor turns the dragon so that its eye point faces the given point,
				// which here is the player's feet position.
				entity.lookAt(EntityAnchorArgument.Anchor.EYES, (new Vec3((findEntityInWorldRange(world, Player.class, x, y, z, 1000).getX()), (findEntityInWorldRange(world, Player.class, x, y, z, 1000).getY()),
						(findEntityInWorldRange(world, Player.class, x, y, z, 1000).getZ()))));
			}
			{
				final Vec3 _vec = new Vec3(0, 0, 0);
				entity.setDeltaMovement(_vec);
			}
			// The delay flag makes the barrage start only once. Clearing isattackingplayer and
			// breathfly ends any chase that is running.
			if (!(entity instanceof TheEnderDragonEntity _datEntL516 ? _datEntL516.getEntityData().get(TheEnderDragonEntity.DATA_delay) : false)) {
				if (entity instanceof TheEnderDragonEntity _datSetL518)
					_datSetL518.getEntityData().set(TheEnderDragonEntity.DATA_delay, true);
				if (entity instanceof TheEnderDragonEntity _datSetL520)
					_datSetL520.getEntityData().set(TheEnderDragonEntity.DATA_isattackingplayer, false);
				// The stopped chase's end jobs do nothing, so the random timer starts the next one.
				if (entity instanceof TheEnderDragonEntity _datSetL521)
					_datSetL521.getEntityData().set(TheEnderDragonEntity.DATA_randomattackdelay, false);
				if (entity instanceof TheEnderDragonEntity _datSetL522)
					_datSetL522.getEntityData().set(TheEnderDragonEntity.DATA_breathfly, false);
				// A chain of 15 jobs, each queued by the one before it 10 ticks later, so the
				// barrage lasts 150 ticks. Each job spawns one fireball 6 blocks above the
				// dragon's position at that moment, with a random yaw.
				BbvMod.queueServerWork(10, () -> {
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = BbvModEntities.FIREBALL.get().spawn(_level, BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
						if (entityToSpawn != null)
							entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
					}
					BbvMod.queueServerWork(10, () -> {
						if (world instanceof ServerLevel _level) {
							Entity entityToSpawn = BbvModEntities.FIREBALL.get().spawn(_level, BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null)
								entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
						}
						BbvMod.queueServerWork(10, () -> {
							if (world instanceof ServerLevel _level) {
								Entity entityToSpawn = BbvModEntities.FIREBALL.get().spawn(_level,
										BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null)
									entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
							}
							BbvMod.queueServerWork(10, () -> {
								if (world instanceof ServerLevel _level) {
									Entity entityToSpawn = BbvModEntities.FIREBALL.get().spawn(_level,
											BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
									if (entityToSpawn != null)
										entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
								}
								BbvMod.queueServerWork(10, () -> {
									if (world instanceof ServerLevel _level) {
										Entity entityToSpawn = BbvModEntities.FIREBALL.get().spawn(_level,
												BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
										if (entityToSpawn != null)
											entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
									}
									BbvMod.queueServerWork(10, () -> {
										if (world instanceof ServerLevel _level) {
											Entity entityToSpawn = BbvModEntities.FIREBALL.get().spawn(_level,
													BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null)
												entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
										}
										BbvMod.queueServerWork(10, () -> {
											if (world instanceof ServerLevel _level) {
												Entity entityToSpawn = BbvModEntities.FIREBALL.get().spawn(_level,
														BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
												if (entityToSpawn != null)
													entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
											}
											BbvMod.queueServerWork(10, () -> {
												if (world instanceof ServerLevel _level) {
													Entity entityToSpawn = BbvModEntities.FIREBALL.get().spawn(_level,
															BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
													if (entityToSpawn != null)
														entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
												}
												BbvMod.queueServerWork(10, () -> {
													if (world instanceof ServerLevel _level) {
														Entity entityToSpawn = BbvModEntities.FIREBALL.get().spawn(_level,
																BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
														if (entityToSpawn != null)
															entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
													}
													BbvMod.queueServerWork(10, () -> {
														if (world instanceof ServerLevel _level) {
															Entity entityToSpawn = BbvModEntities.FIREBALL.get().spawn(_level,
																	BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
															if (entityToSpawn != null)
																entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
														}
														BbvMod.queueServerWork(10, () -> {
															if (world instanceof ServerLevel _level) {
																Entity entityToSpawn = BbvModEntities.FIREBALL.get().spawn(_level,
																		BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
																if (entityToSpawn != null)
																	entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
															}
															BbvMod.queueServerWork(10, () -> {
																if (world instanceof ServerLevel _level) {
																	Entity entityToSpawn = BbvModEntities.FIREBALL.get().spawn(_level,
																			BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
																	if (entityToSpawn != null)
																		entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
																}
																BbvMod.queueServerWork(10, () -> {
																	if (world instanceof ServerLevel _level) {
																		Entity entityToSpawn = BbvModEntities.FIREBALL.get().spawn(_level,
																				BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
																		if (entityToSpawn != null)
																			entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
																	}
																	BbvMod.queueServerWork(10, () -> {
																		if (world instanceof ServerLevel _level) {
																			Entity entityToSpawn = BbvModEntities.FIREBALL.get().spawn(_level,
																					BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
																			if (entityToSpawn != null)
																				entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
																		}
																		BbvMod.queueServerWork(10, () -> {
																			if (world instanceof ServerLevel _level) {
																				Entity entityToSpawn = BbvModEntities.FIREBALL.get().spawn(_level,
																						BlockPos.containing(entity.getX(), entity.getY() + 6, entity.getZ()), MobSpawnType.MOB_SUMMONED);
																				if (entityToSpawn != null)
																					entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
																			}
																			// Clearing attackmiddel stops the per-call hover and
																			// lookAt above, so the flight set by the phase 1
																			// code takes effect again on the next call.
																			if (entity instanceof TheEnderDragonEntity _datSetL554)
																				_datSetL554.getEntityData().set(TheEnderDragonEntity.DATA_hasdonemiddelattack, true);
																			if (entity instanceof TheEnderDragonEntity _datSetL556)
																				_datSetL556.getEntityData().set(TheEnderDragonEntity.DATA_attackmiddel, false);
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
	}

	/**
	 * Returns the entity of the given class that is nearest to (x, y, z) by straight-line
	 * distance. It only looks inside a cube of side range centred there, so range 1000 reaches 500
	 * blocks each way. It returns null when the cube holds none. Each call runs a new search, and
	 * nothing is cached between calls.
	 */
	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> entityClass, double x, double y, double z, double range) {
		return world.getEntitiesOfClass(entityClass, AABB.ofSize(new Vec3(x, y, z), range, range, range), e -> true).stream().sorted(Comparator.comparingDouble(e -> e.distanceToSqr(x, y, z))).findFirst()
				.orElse(null);
	}
}
