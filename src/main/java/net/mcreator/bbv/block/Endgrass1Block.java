/*
 * A plain block: its properties are Properties.of() left exactly as created.
 */
package net.mcreator.bbv.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Endgrass1Block extends Block {
	public Endgrass1Block() {
		super(BlockBehaviour.Properties.of());
	}
}
