package net.mcreator.bbv.entity;

import net.mcreator.bbv.init.BbvModItems;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A projectile drawn by the thrown-item renderer as the item it supplies, fire_2, which is also
 * its pickup item.
 */
public class FireEntity extends AbstractArrow implements ItemSupplier {
	public FireEntity(EntityType<? extends FireEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public ItemStack getItem() {
		return new ItemStack(BbvModItems.FIRE_2.get());
	}

	@Override
	protected ItemStack getDefaultPickupItem() {
		return getItem();
	}
}
