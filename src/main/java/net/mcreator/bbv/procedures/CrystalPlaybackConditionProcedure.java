/*
 * Reports the world-wide renderlinestrue flag from the shared map variables and checks nothing
 * else.
 */
package net.mcreator.bbv.procedures;

import net.mcreator.bbv.network.BbvModVariables;
import net.minecraft.world.level.LevelAccessor;

public class CrystalPlaybackConditionProcedure {
	public static boolean execute(LevelAccessor world) {
		return (BbvModVariables.MapVariables.get(world).renderlinestrue);
	}
}
