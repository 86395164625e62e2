/*
 * A plain block built on Properties.of() with no property changed, so Block's defaults apply.
 */
package net.mcreator.bbv.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DryendstoneBlock extends Block {
	public DryendstoneBlock() {
		super(BlockBehaviour.Properties.of());
	}
}
