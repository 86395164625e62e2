// Stand-in for the host: net.minecraft.world.item.Rarity of Minecraft 1.21.1.
package net.minecraft.world.item;

public enum Rarity {
	COMMON, UNCOMMON, RARE, EPIC
}
