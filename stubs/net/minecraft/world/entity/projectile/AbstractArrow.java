// Stand-in for the host: net.minecraft.world.entity.projectile.AbstractArrow of Minecraft 1.21.1.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Projectile {
	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	/** The item a player picks up in place of this arrow. */
	protected abstract ItemStack getDefaultPickupItem();
}
