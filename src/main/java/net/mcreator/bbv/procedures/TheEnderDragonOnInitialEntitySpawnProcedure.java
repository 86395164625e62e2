/*
 * Sets up a dragon fight when the entity first spawns. It moves the entity to (0, 140, 20), sets
 * the dive flag on a TheEnderDragonEntity, places the bbv:dragontower_2 feature at the origin at
 * height forevervar, then clears the dragondead map variable and syncs it. One queued tick later
 * it spawns eight crystals, but only if no CrystalEntity is within 1000 blocks of the original
 * spawn position.
 */
package net.mcreator.bbv.procedures;

import net.mcreator.bbv.BbvMod;
import net.mcreator.bbv.entity.CrystalEntity;
import net.mcreator.bbv.entity.TheEnderDragonEntity;
import net.mcreator.bbv.init.BbvModEntities;
import net.mcreator.bbv.network.BbvModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class TheEnderDragonOnInitialEntitySpawnProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		entity.teleportTo(0, 140, 20);
		// A server player also has its connection told of the teleport, keeping the same yaw and
		// pitch.
		if (entity instanceof ServerPlayer _serverPlayer)
			_serverPlayer.connection.teleport(0, 140, 20, entity.getYRot(), entity.getXRot());
		{
			if (entity instanceof TheEnderDragonEntity _dataSetB)
				_dataSetB.getEntityData().set(TheEnderDragonEntity.DATA_dive, true);
		}
		if (world instanceof ServerLevel _level) {
			Holder<ConfiguredFeature<?, ?>> holder = _level.holderOrThrow(ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.parse("bbv:dragontower_2")));
			holder.value().place(_level, _level.getChunkSource().getGenerator(), _level.getRandom(), BlockPos.containing(0, BbvModVariables.MapVariables.get(world).forevervar, 0));
		}
		{
			// dragondead is written on the shared map variables and syncData is called only
			// afterwards, so the write must stay before the sync.
			BbvModVariables.MapVariables _vars = BbvModVariables.MapVariables.get(world);
			_vars.dragondead = false;
			_vars.syncData(world);
		}
		BbvMod.queueServerWork(1, () -> {
			// x, y and z are the spawn arguments, not the teleport target. The zero-size box moved
			// there and inflated by 1000 spans 2001 blocks on each axis. Finding any crystal skips
			// all eight spawns, so a repeated spawn does not duplicate them.
			if (world.getEntitiesOfClass(CrystalEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(1000), e -> true).isEmpty()) {
				if (world instanceof ServerLevel _level)
					BbvModEntities.CRYSTAL.get().spawn(_level, BlockPos.containing(70, BbvModVariables.MapVariables.get(world).t1 + 51, 70), MobSpawnType.MOB_SUMMONED);
				if (world instanceof ServerLevel _level)
					BbvModEntities.CRYSTAL.get().spawn(_level, BlockPos.containing(-70, BbvModVariables.MapVariables.get(world).t2 + 51, 70), MobSpawnType.MOB_SUMMONED);
				if (world instanceof ServerLevel _level)
					BbvModEntities.CRYSTAL.get().spawn(_level, BlockPos.containing(70, BbvModVariables.MapVariables.get(world).t3 + 51, -70), MobSpawnType.MOB_SUMMONED);
				if (world instanceof ServerLevel _level)
					BbvModEntities.CRYSTAL.get().spawn(_level, BlockPos.containing(-70, BbvModVariables.MapVariables.get(world).t4 + 51, -70), MobSpawnType.MOB_SUMMONED);
				if (world instanceof ServerLevel _level)
					BbvModEntities.CRYSTAL.get().spawn(_level, BlockPos.containing(-120, BbvModVariables.MapVariables.get(world).t5 + 51, 0), MobSpawnType.MOB_SUMMONED);
				if (world instanceof ServerLevel _level)
					BbvModEntities.CRYSTAL.get().spawn(_level, BlockPos.containing(0, BbvModVariables.MapVariables.get(world).t6 + 51, -120), MobSpawnType.MOB_SUMMONED);
				if (world instanceof ServerLevel _level)
					BbvModEntities.CRYSTAL.get().spawn(_level, BlockPos.containing(0, BbvModVariables.MapVariables.get(world).t7 + 51, 120), MobSpawnType.MOB_SUMMONED);
				if (world instanceof ServerLevel _level)
					BbvModEntities.CRYSTAL.get().spawn(_level, BlockPos.containing(120, BbvModVariables.MapVariables.get(world).t8 + 51, 0), MobSpawnType.MOB_SUMMONED);
			}
		});
	}
}
