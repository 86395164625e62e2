/*
 * True when the entity moves in x or z, is not a dragon in phase 1, is not attacking the ground,
 * and has at least a quarter of its maximum health.
 */
package net.mcreator.bbv.procedures;

import net.mcreator.bbv.entity.TheEnderDragonEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class WalkconditiogProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (!(entity.getDeltaMovement().x() == 0) || !(entity.getDeltaMovement().z() == 0))
				&& !((entity instanceof TheEnderDragonEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonEntity.DATA_phase) : 0) == 1)
				&& !(entity instanceof TheEnderDragonEntity _datEntB ? _datEntB.getEntityData().get(TheEnderDragonEntity.DATA_isattackingground) : false == true)
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) >= (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) / 4;
	}
}
