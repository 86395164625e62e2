/*
 * Returns true unless the entity is a TheEnderDragonEntity whose phase value is 1. Any other
 * entity counts as phase 0 and gives true, and null gives false.
 */
package net.mcreator.bbv.procedures;

import net.mcreator.bbv.entity.TheEnderDragonEntity;
import net.minecraft.world.entity.Entity;

public class AttacklogicProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (!((entity instanceof TheEnderDragonEntity _datEntL0 ? _datEntL0.getEntityData().get(TheEnderDragonEntity.DATA_phase) : 0) == 1));
	}
}
