/*
 * True when a TheEnderDragonoverworldEntity has breathattacktype 2. Null returns false, and other
 * entity types read breathattacktype as 0, which fails the test.
 */
package net.mcreator.bbv.procedures;

import net.mcreator.bbv.entity.TheEnderDragonoverworldEntity;
import net.minecraft.world.entity.Entity;

public class TheEnderDragonoverworldPlaybackCondition2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof TheEnderDragonoverworldEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonoverworldEntity.DATA_breathattacktype) : 0) == 2;
	}
}
