// Stand-in for the host: net.minecraft.world.entity.projectile.Arrow of Minecraft 1.21.1 (only its identity matters to the mod).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
	public Arrow(EntityType<? extends Arrow> type, Level level) {
		super(type, level);
	}

	/** The stand-in has no item registry of the host's own: a plain item stands for the arrow. */
	@Override
	protected ItemStack getDefaultPickupItem() {
		return new ItemStack(new Item(new Item.Properties()));
	}
}
