/*
 * Returns a TheEnderDragonEntity's roaranimation flag. Null and other entities give false, since
 * the fallback false == true is false.
 */
package net.mcreator.bbv.procedures;

import net.mcreator.bbv.entity.TheEnderDragonEntity;
import net.minecraft.world.entity.Entity;

public class TheEnderDragonPlaybackCondition33Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof TheEnderDragonEntity _datEntB ? _datEntB.getEntityData().get(TheEnderDragonEntity.DATA_roaranimation) : false == true);
	}
}
