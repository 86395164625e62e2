/*
 * True when a living entity's health is below half its maximum: 99 of 200 passes, 100 does not. A
 * non-living entity compares -1 with -0.5, so it returns true.
 */
package net.mcreator.bbv.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class TheEnderDragonDisplayConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) < (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) / 2;
	}
}
