/*
 * Registers the mod's items: a spawn egg for each listed entity, one custom item, and a block item
 * for each block in BbvModBlocks. Block items go through two helpers that reuse the block's
 * registry path as the item name, so each block and its item share an id. Registration is
 * deferred, so each lambda reads its block or entity holder only when the item registry fires.
 */
package net.mcreator.bbv.init;

import net.mcreator.bbv.item.Fire2Item;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DoubleHighBlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BbvModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("bbv");
	/**
	 * DeferredSpawnEggItem takes the entity holder itself rather than its value, because entity
	 * types may not be resolved yet when items are built. The two -1 arguments are the egg's base
	 * and spot colours.
	 */
	public static final DeferredItem<Item> CRYSTAL_SPAWN_EGG = REGISTRY.register("crystal_spawn_egg", () -> new DeferredSpawnEggItem(BbvModEntities.CRYSTAL, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> THE_ENDER_DRAGON_SPAWN_EGG = REGISTRY.register("the_ender_dragon_spawn_egg", () -> new DeferredSpawnEggItem(BbvModEntities.THE_ENDER_DRAGON, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> YES = block(BbvModBlocks.YES);
	public static final DeferredItem<Item> FIREBALL_SPAWN_EGG = REGISTRY.register("fireball_spawn_egg", () -> new DeferredSpawnEggItem(BbvModEntities.FIREBALL, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> DRYENDSTONE = block(BbvModBlocks.DRYENDSTONE);
	public static final DeferredItem<Item> ENDGRASS_1 = block(BbvModBlocks.ENDGRASS_1);
	public static final DeferredItem<Item> ENDGRASS_2 = block(BbvModBlocks.ENDGRASS_2);
	public static final DeferredItem<Item> PLAYERPLACED_CRYSTAL_SPAWN_EGG = REGISTRY.register("playerplaced_crystal_spawn_egg", () -> new DeferredSpawnEggItem(BbvModEntities.PLAYERPLACED_CRYSTAL, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> FIRE_2 = REGISTRY.register("fire_2", Fire2Item::new);
	public static final DeferredItem<Item> THE_ENDER_DRAGONOVERWORLD_SPAWN_EGG = REGISTRY.register("the_ender_dragonoverworld_spawn_egg", () -> new DeferredSpawnEggItem(BbvModEntities.THE_ENDER_DRAGONOVERWORLD, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> PLANET_SPAWN_EGG = REGISTRY.register("planet_spawn_egg", () -> new DeferredSpawnEggItem(BbvModEntities.PLANET, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> PORTAL_SPAWN_EGG = REGISTRY.register("portal_spawn_egg", () -> new DeferredSpawnEggItem(BbvModEntities.PORTAL, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> FIREBALLFALL_SPAWN_EGG = REGISTRY.register("fireballfall_spawn_egg", () -> new DeferredSpawnEggItem(BbvModEntities.FIREBALLFALL, -1, -1, new Item.Properties()));
	/**
	 * ENDGRASS_3 goes through doubleBlock, so placing the item also sets the block's upper half.
	 * The other blocks use a plain BlockItem.
	 */
	public static final DeferredItem<Item> ENDGRASS_3 = doubleBlock(BbvModBlocks.ENDGRASS_3);
	public static final DeferredItem<Item> BLOCKTICKUPDATER = block(BbvModBlocks.BLOCKTICKUPDATER);

	/**
	 * Registers a BlockItem under the block's own path; for example, holder bbv:dryendstone yields
	 * item bbv:dryendstone. The supplier calls block.get() lazily, because the block is not
	 * registered yet when this static initialiser runs.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), new Item.Properties()));
	}

	/**
	 * Works the same as block(), but builds a DoubleHighBlockItem, which also places the block
	 * above when used.
	 */
	private static DeferredItem<Item> doubleBlock(DeferredHolder<Block, Block> block) {
		return REGISTRY.register(block.getId().getPath(), () -> new DoubleHighBlockItem(block.get(), new Item.Properties()));
	}
}
