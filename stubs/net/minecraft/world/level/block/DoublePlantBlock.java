// Stand-in for the host: net.minecraft.world.level.block.DoublePlantBlock of Minecraft 1.21.1 (a two-tall plant).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class DoublePlantBlock extends Block {
	public DoublePlantBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
