/*
 * True only for a TheEnderDragonEntity whose phase is 1 and whose attackmiddel flag is false. Null
 * gives false, and any other entity reads as phase 0 and also gives false.
 */
package net.mcreator.bbv.procedures;

import net.mcreator.bbv.entity.TheEnderDragonEntity;
import net.minecraft.world.entity.Entity;

public class TheEnderDragonPlaybackCondition2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_phase) : 0) == 1
				&& !(entity instanceof TheEnderDragonEntity _datEntB ? _datEntB.getEntityData().get(TheEnderDragonEntity.DATA_attackmiddel) : false == true);
	}
}
