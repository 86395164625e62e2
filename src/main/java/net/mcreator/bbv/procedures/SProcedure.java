/*
 * Returns true only for a TheEnderDragonEntity whose attacktype is 1; other entities read 0, and
 * null gives false.
 */
package net.mcreator.bbv.procedures;

import net.mcreator.bbv.entity.TheEnderDragonEntity;
import net.minecraft.world.entity.Entity;

public class SProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 1);
	}
}
