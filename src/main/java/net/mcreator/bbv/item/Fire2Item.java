/*
 * Defines a plain item that stacks up to 64 and has common rarity.
 */
package net.mcreator.bbv.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class Fire2Item extends Item {
	public Fire2Item() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
	}
}
