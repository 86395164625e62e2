/*
 * Returns true when the map's cutscene flag is off and the entity's x and z velocity are both
 * exactly 0. For a TheEnderDragonEntity, dive and isattackingground must also be false and phase
 * must not be 1; other entities pass those three checks. Null gives false.
 */
package net.mcreator.bbv.procedures;

import net.mcreator.bbv.entity.TheEnderDragonEntity;
import net.mcreator.bbv.network.BbvModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class IdelconditionProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		return !BbvModVariables.MapVariables.get(world).cutscene && !(entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_dive) : false)
				&& (entity.getDeltaMovement().x() == 0 && entity.getDeltaMovement().z() == 0)
				&& ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_phase) : 0) != 1)
				&& !(entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_isattackingground) : false);
	}
}
