// Stand-in for the host: net.minecraft.nbt.Tag of Minecraft 1.21.1.
package net.minecraft.nbt;

public interface Tag {
	Tag copy();
}
