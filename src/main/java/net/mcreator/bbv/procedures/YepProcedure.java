/*
 * Places eight dragon-tower features around the world origin once per world, using the
 * alreadyspawnedtowers map variable as the guard. First it rolls the eight tower heights and
 * stores them in shared map variables. A task queued one tick later reads those heights back,
 * places each tower, then sets renderlinestrue and puts a tick-updater block at 0,0,0.
 */
package net.mcreator.bbv.procedures;

import net.mcreator.bbv.BbvMod;
import net.mcreator.bbv.init.BbvModBlocks;
import net.mcreator.bbv.network.BbvModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class YepProcedure {
	/**
	 * If alreadyspawnedtowers is already true, the call does nothing. Towers are placed only when
	 * world is a ServerLevel, but the heights are rolled and synced on any level.
	 */
	public static void execute(LevelAccessor world) {
		if (!BbvModVariables.MapVariables.get(world).alreadyspawnedtowers) {
			// Mth.nextInt includes both bounds, so each height is one of the 15 values from 50 to
			// 64. A new RandomSource is created for every roll, so the heights do not depend on
			// the world's random.
			BbvModVariables.MapVariables.get(world).t1 = Mth.nextInt(RandomSource.create(), 50, 64);
			// Each assignment is followed by syncData so clients see the new value, and t1 to t8
			// hold the same range rule.
			BbvModVariables.MapVariables.get(world).syncData(world);
			BbvModVariables.MapVariables.get(world).t2 = Mth.nextInt(RandomSource.create(), 50, 64);
			BbvModVariables.MapVariables.get(world).syncData(world);
			BbvModVariables.MapVariables.get(world).t3 = Mth.nextInt(RandomSource.create(), 50, 64);
			BbvModVariables.MapVariables.get(world).syncData(world);
			BbvModVariables.MapVariables.get(world).t4 = Mth.nextInt(RandomSource.create(), 50, 64);
			BbvModVariables.MapVariables.get(world).syncData(world);
			BbvModVariables.MapVariables.get(world).t5 = Mth.nextInt(RandomSource.create(), 50, 64);
			BbvModVariables.MapVariables.get(world).syncData(world);
			BbvModVariables.MapVariables.get(world).t6 = Mth.nextInt(RandomSource.create(), 50, 64);
			BbvModVariables.MapVariables.get(world).syncData(world);
			BbvModVariables.MapVariables.get(world).t7 = Mth.nextInt(RandomSource.create(), 50, 64);
			BbvModVariables.MapVariables.get(world).syncData(world);
			BbvModVariables.MapVariables.get(world).t8 = Mth.nextInt(RandomSource.create(), 50, 64);
			BbvModVariables.MapVariables.get(world).syncData(world);
			// Placement is delayed by one server tick. Each tower's height is read from the map
			// variables when the task runs, not captured at this point.
			BbvMod.queueServerWork(1, () -> {
				if (world instanceof ServerLevel level) {
					// holderOrThrow throws if bbv:dragontowers is not a registered configured
					// feature, which stops the rest of this task. The first four towers go at the
					// diagonal corners (±70, ±70).
					ConfiguredFeature<?, ?> feature = level.holderOrThrow(ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.parse("bbv:dragontowers"))).value();
					feature.place(level, level.getChunkSource().getGenerator(), level.getRandom(),
							BlockPos.containing(70, BbvModVariables.MapVariables.get(world).t1, 70));
				}
				if (world instanceof ServerLevel level) {
					ConfiguredFeature<?, ?> feature = level.holderOrThrow(ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.parse("bbv:dragontowers"))).value();
					feature.place(level, level.getChunkSource().getGenerator(), level.getRandom(),
							BlockPos.containing(-70, BbvModVariables.MapVariables.get(world).t2, 70));
				}
				if (world instanceof ServerLevel level) {
					ConfiguredFeature<?, ?> feature = level.holderOrThrow(ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.parse("bbv:dragontowers"))).value();
					feature.place(level, level.getChunkSource().getGenerator(), level.getRandom(),
							BlockPos.containing(70, BbvModVariables.MapVariables.get(world).t3, -70));
				}
				if (world instanceof ServerLevel level) {
					ConfiguredFeature<?, ?> feature = level.holderOrThrow(ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.parse("bbv:dragontowers"))).value();
					feature.place(level, level.getChunkSource().getGenerator(), level.getRandom(),
							BlockPos.containing(-70, BbvModVariables.MapVariables.get(world).t4, -70));
				}
				if (world instanceof ServerLevel level) {
					// The last four towers sit on the axes, 120 blocks from the origin: west,
					// north, south, then east.
					ConfiguredFeature<?, ?> feature = level.holderOrThrow(ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.parse("bbv:dragontowers"))).value();
					feature.place(level, level.getChunkSource().getGenerator(), level.getRandom(),
							BlockPos.containing(-120, BbvModVariables.MapVariables.get(world).t5, 0));
				}
				if (world instanceof ServerLevel level) {
					ConfiguredFeature<?, ?> feature = level.holderOrThrow(ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.parse("bbv:dragontowers"))).value();
					feature.place(level, level.getChunkSource().getGenerator(), level.getRandom(),
							BlockPos.containing(0, BbvModVariables.MapVariables.get(world).t6, -120));
				}
				if (world instanceof ServerLevel level) {
					ConfiguredFeature<?, ?> feature = level.holderOrThrow(ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.parse("bbv:dragontowers"))).value();
					feature.place(level, level.getChunkSource().getGenerator(), level.getRandom(),
							BlockPos.containing(0, BbvModVariables.MapVariables.get(world).t7, 120));
				}
				if (world instanceof ServerLevel level) {
					ConfiguredFeature<?, ?> feature = level.holderOrThrow(ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.parse("bbv:dragontowers"))).value();
					feature.place(level, level.getChunkSource().getGenerator(), level.getRandom(),
							BlockPos.containing(120, BbvModVariables.MapVariables.get(world).t8, 0));
				}
				// These flags are set only after all eight placement attempts in this task have
				// run.
				BbvModVariables.MapVariables.get(world).renderlinestrue = true;
				BbvModVariables.MapVariables.get(world).syncData(world);
				BbvModVariables.MapVariables.get(world).alreadyspawnedtowers = true;
				BbvModVariables.MapVariables.get(world).syncData(world);
				// Flag 3 both notifies neighbours and sends the change to clients. This replaces
				// whatever block was at 0,0,0.
				world.setBlock(new BlockPos(0, 0, 0), BbvModBlocks.BLOCKTICKUPDATER.get().defaultBlockState(), 3);
			});
			// The flag is set here, before the queued task runs, so a second call in the same tick
			// cannot roll new heights and queue another set of towers.
			BbvModVariables.MapVariables.get(world).alreadyspawnedtowers = true;
			BbvModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
