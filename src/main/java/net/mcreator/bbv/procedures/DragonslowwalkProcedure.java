/*
 * Returns true for an entity that moves horizontally while below a quarter of its max health. A
 * TheEnderDragonEntity must also not be in phase 1 and not be attacking the ground.
 */
package net.mcreator.bbv.procedures;

import net.mcreator.bbv.entity.TheEnderDragonEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DragonslowwalkProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// For example, with max health 200 a health of 49 passes, since 49 < 50. A non-living
		// entity reads -1 < -0.25, which is true, so it passes whenever it moves.
		return ((!(entity.getDeltaMovement().x() == 0 && entity.getDeltaMovement().z() == 0)) && (!((entity instanceof TheEnderDragonEntity _datEntL1 ? _datEntL1.getEntityData().get(TheEnderDragonEntity.DATA_phase) : 0) == 1))
				&& (!((entity instanceof TheEnderDragonEntity _datEntL2 ? _datEntL2.getEntityData().get(TheEnderDragonEntity.DATA_isattackingground) : false) == true)) && (((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)) < ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) / 4)));
	}
}
