// Stand-in for the host: net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent of NeoForge 21.1.
package net.neoforged.neoforge.event;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * accept adds the bare item to the tab's list, without the item stack and tab visibility that the
 * host's event records.
 */
public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent {
	private final CreativeModeTab tab;
	private final ResourceKey<CreativeModeTab> tabKey;

	public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey) {
		this.tab = tab;
		this.tabKey = tabKey;
	}

	public ResourceKey<CreativeModeTab> getTabKey() {
		return tabKey;
	}

	public void accept(Item item) {
		tab.displayItems.add(item);
	}
}
