// Stand-in for the host: net.minecraft.world.level.block.Blocks of Minecraft 1.21.1 (the blocks the mod names).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
	public static final Block AIR = new Block(BlockBehaviour.Properties.of());
}
