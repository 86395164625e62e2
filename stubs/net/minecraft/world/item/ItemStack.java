// Stand-in for the host: net.minecraft.world.item.ItemStack of Minecraft 1.21.1.
package net.minecraft.world.item;

public class ItemStack {
	private final Item item;

	public ItemStack(Item item) {
		this.item = item;
	}

	public Item getItem() {
		return item;
	}
}
