// Stand-in for the host: net.minecraft.world.item.DoubleHighBlockItem of Minecraft 1.21.1 (places a two-tall block).
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class DoubleHighBlockItem extends BlockItem {
	public DoubleHighBlockItem(Block block, Item.Properties properties) {
		super(block, properties);
	}
}
