package net.mcreator.bbv.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ReturnturnlProcedure {
	/**
	 * True while the dragon turns left, towards the nearest player within 1000 blocks: the same
	 * side test the ground fight turns by, lookX·dz − lookZ·dx < 0.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		return ReturnturnrProcedure.side(world, x, y, z, entity) < 0;
	}
}
