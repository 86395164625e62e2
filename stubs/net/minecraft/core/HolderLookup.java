// Stand-in for the host: net.minecraft.core.HolderLookup of Minecraft 1.21.1.
package net.minecraft.core;

public interface HolderLookup {
	interface Provider {
	}
}
