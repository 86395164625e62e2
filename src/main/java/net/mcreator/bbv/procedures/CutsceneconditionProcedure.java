/*
 * Returns true when the world's cutscene flag is on and the entity has zero horizontal motion. A
 * TheEnderDragonEntity must also not be diving, not be in phase 1 and not be attacking the ground.
 * Other entities need only the flag and no horizontal motion, and null gives false.
 */
package net.mcreator.bbv.procedures;

import net.mcreator.bbv.entity.TheEnderDragonEntity;
import net.mcreator.bbv.network.BbvModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class CutsceneconditionProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		return (BbvModVariables.MapVariables.get(world).cutscene && (!((entity instanceof TheEnderDragonEntity _datEntL0 ? _datEntL0.getEntityData().get(TheEnderDragonEntity.DATA_dive) : false) == true)) && ((entity.getDeltaMovement().x() == 0 && entity.getDeltaMovement().z() == 0)) && (!((entity instanceof TheEnderDragonEntity _datEntL1 ? _datEntL1.getEntityData().get(TheEnderDragonEntity.DATA_phase) : 0) == 1))
				&& (!((entity instanceof TheEnderDragonEntity _datEntL2 ? _datEntL2.getEntityData().get(TheEnderDragonEntity.DATA_isattackingground) : false) == true)));
	}
}
