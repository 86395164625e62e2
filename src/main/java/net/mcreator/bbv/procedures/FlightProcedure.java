/*
 * Returns true unless the entity is a TheEnderDragonoverworldEntity whose breathattacktype is 2;
 * other entities read 0 and pass, and null gives false.
 */
package net.mcreator.bbv.procedures;

import net.mcreator.bbv.entity.TheEnderDragonoverworldEntity;
import net.minecraft.world.entity.Entity;

public class FlightProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (((entity instanceof TheEnderDragonoverworldEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonoverworldEntity.DATA_breathattacktype) : 0) == 2) ? 1 : 0) == 0;
	}
}
