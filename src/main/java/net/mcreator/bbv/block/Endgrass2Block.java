/*
 * A plain block using Properties.of() untouched, so no property differs from the default.
 */
package net.mcreator.bbv.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Endgrass2Block extends Block {
	public Endgrass2Block() {
		super(BlockBehaviour.Properties.of());
	}
}
