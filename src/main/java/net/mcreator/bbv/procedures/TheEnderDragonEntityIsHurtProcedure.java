/*
 * Adds one to the DATA_hitbyplayercounter value of a TheEnderDragonoverworldEntity each time it is
 * hurt by an Arrow or a Player. Other sources, other entity types and null arguments leave the
 * counter unchanged.
 */
package net.mcreator.bbv.procedures;

import net.mcreator.bbv.entity.TheEnderDragonoverworldEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;

public class TheEnderDragonEntityIsHurtProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// The stored value is read back and written incremented, so the count persists in the
		// entity's synced data.
		if ((sourceentity instanceof Arrow || sourceentity instanceof Player) && entity instanceof TheEnderDragonoverworldEntity _datEntSetI)
			_datEntSetI.getEntityData().set(TheEnderDragonoverworldEntity.DATA_hitbyplayercounter,
					(entity instanceof TheEnderDragonoverworldEntity _datEntI ? _datEntI.getEntityData().get(TheEnderDragonoverworldEntity.DATA_hitbyplayercounter)
							: 0) + 1);
	}
}
