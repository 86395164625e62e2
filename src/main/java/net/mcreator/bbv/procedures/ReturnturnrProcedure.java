package net.mcreator.bbv.procedures;

import java.util.Comparator;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ReturnturnrProcedure {
	/**
	 * True while the dragon turns right, towards the nearest player within 1000 blocks: the same
	 * side test the ground fight turns by, lookX·dz − lookZ·dx > 0.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		return side(world, x, y, z, entity) > 0;
	}

	/**
	 * lookX·dz − lookZ·dx towards the nearest player, or 0 where there is none.
	 */
	static double side(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return 0;
		Player player = world.getEntitiesOfClass(Player.class, AABB.ofSize(new Vec3(x, y, z), 1000, 1000, 1000), e -> true).stream()
				.min(Comparator.comparingDouble(e -> e.distanceToSqr(x, y, z))).orElse(null);
		if (player == null)
			return 0;
		return (entity.getLookAngle().x * (player.getZ() - entity.getZ())) - (entity.getLookAngle().z * (player.getX() - entity.getX()));
	}
}
