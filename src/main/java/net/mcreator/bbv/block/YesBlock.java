/*
 * A plain block made from default Properties.of() with nothing set on it.
 */
package net.mcreator.bbv.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class YesBlock extends Block {
	public YesBlock() {
		super(BlockBehaviour.Properties.of());
	}
}
