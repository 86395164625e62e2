/*
 * True when a TheEnderDragonEntity has attacktype 5. Null gives false, and other entities read
 * attacktype as 0, which is also false.
 */
package net.mcreator.bbv.procedures;

import net.mcreator.bbv.entity.TheEnderDragonEntity;
import net.minecraft.world.entity.Entity;

public class TheEnderDragonPlaybackCondition5Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_attacktype) : 0) == 5;
	}
}
