// Stand-in for the host: net.minecraft.world.item.CreativeModeTab of Minecraft 1.21.1.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

public class CreativeModeTab {
	public final List<Item> displayItems = new ArrayList<>();
}
