/*
 * Drives the dragon's circling flight and keeps its tower built. While the synced phase value is
 * 0, each call sets the velocity from the current look direction. It then turns the entity toward
 * one of eight waypoints at height 130, chosen by the atwhichcrystal index, and moves the index on
 * once the entity is within 2 blocks of that waypoint horizontally, wrapping from 7 to 0. Whatever
 * the phase, each call on a server level places the configured feature bbv:dragontower_2 at x 0, z
 * 0, with its height taken from the map variable forevervar.
 */
package net.mcreator.bbv.procedures;

import net.mcreator.bbv.entity.TheEnderDragonEntity;
import net.mcreator.bbv.network.BbvModVariables;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.phys.Vec3;

public class TheEnderDragonOnEntityTickUpdateProcedure {
	/**
	 * Returns at once for null. Any other entity that is not a TheEnderDragonEntity reads phase
	 * and index as 0, so it gets the same velocity and heading toward the first waypoint, but its
	 * index is never written.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_phase) : 0) == 0) {
			// Velocity is recomputed every tick from the look angle before this tick's lookAt, so
			// a turn shows in the motion one tick later. Vertical speed is scaled by 6 against 1.5
			// horizontally, so a look of (0.6, -0.1, 0.8) gives (0.9, -0.6, 1.2).
			entity.setDeltaMovement(new Vec3((entity.getLookAngle().x() * 1.5), (entity.getLookAngle().y() * 6), (entity.getLookAngle().z() * 1.5)));
			// Fly from waypoint to waypoint; the next one is chosen once within 2 blocks horizontally
			if ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 0) {
				{
					Entity _ent = entity;
					_ent.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(100, 130, 100));
				}
				// Only x and z count, so height is ignored: at (101, 90, 101) the distance is
				// about 1.41, the test passes and the index advances although the entity is 40
				// blocks under the waypoint.
				if ((2) >= Math.sqrt(Math.pow((entity.getX() - 100), 2) + Math.pow((entity.getZ() - 100), 2))) {
					if (entity instanceof TheEnderDragonEntity _dataSetI)
						_dataSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 1);
				}
			}
			// These index checks are separate ifs, not else-if, so an index just advanced above is
			// read again at once and the entity turns toward the next waypoint in the same tick.
			if ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 1) {
				{
					Entity _ent = entity;
					_ent.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(150, 130, 0));
				}
				if ((2) >= Math.sqrt(Math.pow((entity.getX() - 150), 2) + Math.pow((entity.getZ() - 0), 2))) {
					if (entity instanceof TheEnderDragonEntity _dataSetI)
						_dataSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 2);
				}
			}
			if ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 2) {
				{
					Entity _ent = entity;
					_ent.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(100, 130, -100));
				}
				if ((2) >= Math.sqrt(Math.pow((entity.getX() - 100), 2) + Math.pow((entity.getZ() - -100), 2))) {
					if (entity instanceof TheEnderDragonEntity _dataSetI)
						_dataSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 3);
				}
			}
			if ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 3) {
				{
					Entity _ent = entity;
					_ent.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(0, 130, -150));
				}
				if ((2) >= Math.sqrt(Math.pow((entity.getX() - 0), 2) + Math.pow((entity.getZ() - -150), 2))) {
					if (entity instanceof TheEnderDragonEntity _dataSetI)
						_dataSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 4);
				}
			}
			if ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 4) {
				{
					Entity _ent = entity;
					_ent.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(-100, 130, -100));
				}
				if ((2) >= Math.sqrt(Math.pow((entity.getX() - -100), 2) + Math.pow((entity.getZ() - -100), 2))) {
					if (entity instanceof TheEnderDragonEntity _dataSetI)
						_dataSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 5);
				}
			}
			if ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 5) {
				{
					Entity _ent = entity;
					_ent.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(-150, 130, 0));
				}
				if ((2) >= Math.sqrt(Math.pow((entity.getX() - -150), 2) + Math.pow((entity.getZ() - 0), 2))) {
					if (entity instanceof TheEnderDragonEntity _dataSetI)
						_dataSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 6);
				}
			}
			if ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 6) {
				{
					Entity _ent = entity;
					_ent.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(-100, 130, 100));
				}
				if ((2) >= Math.sqrt(Math.pow((entity.getX() - -100), 2) + Math.pow((entity.getZ() - 100), 2))) {
					if (entity instanceof TheEnderDragonEntity _dataSetI)
						_dataSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 7);
				}
			}
			if ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_atwhichcrystal) : 0) == 7) {
				{
					Entity _ent = entity;
					_ent.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(0, 130, 150));
				}
				if ((2) >= Math.sqrt(Math.pow((entity.getX() - 0), 2) + Math.pow((entity.getZ() - 150), 2))) {
					// Index 7 wraps to 0, closing the loop of eight waypoints at (100,100),
					// (150,0), (100,-100), (0,-150), (-100,-100), (-150,0), (-100,100) and (0,150)
					// in x and z.
					if (entity instanceof TheEnderDragonEntity _dataSetI)
						_dataSetI.getEntityData().set(TheEnderDragonEntity.DATA_atwhichcrystal, 0);
				}
			}
		}
		if (world instanceof ServerLevel _level) {
			// holderOrThrow throws if no configured feature with this key is registered, and this
			// lookup runs on every call in every phase.
			Holder<ConfiguredFeature<?, ?>> holder = _level.holderOrThrow(ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.parse("bbv:dragontower_2")));
			// BlockPos.containing floors the coordinates, so a forevervar of 64.7 places the
			// feature at y 64.
			holder.value().place(_level, _level.getChunkSource().getGenerator(), _level.getRandom(), BlockPos.containing(0, BbvModVariables.MapVariables.get(world).forevervar, 0));
		}
	}
}
