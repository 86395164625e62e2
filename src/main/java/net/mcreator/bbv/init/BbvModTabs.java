/*
 * Adds some of the mod's block items to three vanilla creative tabs when the game builds each
 * tab's contents, subscribing on the mod bus. It also declares a deferred register for creative
 * tabs owned by the mod.
 */
package net.mcreator.bbv.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class BbvModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "bbv");

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// The event fires once for each tab, so this chain of key checks sends each item to a
		// single tab; tabs that match no branch get nothing from this method.
		if (tabData.getTabKey() == CreativeModeTabs.COMBAT) {
			// asItem() returns the block item that BbvModItems registered under the block's id.
			tabData.accept(BbvModBlocks.YES.get().asItem());
		} else if (tabData.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) {
			tabData.accept(BbvModBlocks.DRYENDSTONE.get().asItem());
		} else if (tabData.getTabKey() == CreativeModeTabs.NATURAL_BLOCKS) {
			tabData.accept(BbvModBlocks.ENDGRASS_1.get().asItem());
			tabData.accept(BbvModBlocks.ENDGRASS_2.get().asItem());
			tabData.accept(BbvModBlocks.ENDGRASS_3.get().asItem());
		}
	}
}
