/*
 * Declares the mod's blocks in a deferred register under the "bbv" namespace, so each block is
 * built from its constructor reference only when the block registry is filled, not when this class
 * loads. BbvModItems reads these holders to create a block item with the same name for each block.
 */
package net.mcreator.bbv.init;

import net.mcreator.bbv.block.BlocktickupdaterBlock;
import net.mcreator.bbv.block.DryendstoneBlock;
import net.mcreator.bbv.block.Endgrass1Block;
import net.mcreator.bbv.block.Endgrass2Block;
import net.mcreator.bbv.block.Endgrass3Block;
import net.mcreator.bbv.block.YesBlock;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BbvModBlocks {
	/**
	 * A DeferredRegister creates its entries only after it is registered on the mod event bus;
	 * until then, calling get() on any holder below fails.
	 */
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("bbv");
	public static final DeferredBlock<Block> YES = REGISTRY.register("yes", YesBlock::new);
	public static final DeferredBlock<Block> DRYENDSTONE = REGISTRY.register("dryendstone", DryendstoneBlock::new);
	public static final DeferredBlock<Block> ENDGRASS_1 = REGISTRY.register("endgrass_1", Endgrass1Block::new);
	public static final DeferredBlock<Block> ENDGRASS_2 = REGISTRY.register("endgrass_2", Endgrass2Block::new);
	public static final DeferredBlock<Block> ENDGRASS_3 = REGISTRY.register("endgrass_3", Endgrass3Block::new);
	public static final DeferredBlock<Block> BLOCKTICKUPDATER = REGISTRY.register("blocktickupdater", BlocktickupdaterBlock::new);
}
