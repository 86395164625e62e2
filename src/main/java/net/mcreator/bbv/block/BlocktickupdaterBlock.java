/*
 * A plain block whose properties are the unmodified defaults from Properties.of().
 */
package net.mcreator.bbv.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlocktickupdaterBlock extends Block {
	public BlocktickupdaterBlock() {
		super(BlockBehaviour.Properties.of());
	}
}
