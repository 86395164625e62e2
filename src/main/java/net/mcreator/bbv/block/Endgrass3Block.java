package net.mcreator.bbv.block;

import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Two blocks tall, so its item is a DoubleHighBlockItem.
 */
public class Endgrass3Block extends DoublePlantBlock {
	public Endgrass3Block() {
		super(BlockBehaviour.Properties.of());
	}
}
