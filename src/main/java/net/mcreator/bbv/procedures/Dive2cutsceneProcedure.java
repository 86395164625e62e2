/*
 * True only for a TheEnderDragonEntity whose dive value is set while the world's cutscene flag is
 * on. Null and other entities give false.
 */
package net.mcreator.bbv.procedures;

import net.mcreator.bbv.entity.TheEnderDragonEntity;
import net.mcreator.bbv.network.BbvModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class Dive2cutsceneProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		return (((entity instanceof TheEnderDragonEntity _datEntL0 ? _datEntL0.getEntityData().get(TheEnderDragonEntity.DATA_dive) : false)) && (BbvModVariables.MapVariables.get(world).cutscene));
	}
}
