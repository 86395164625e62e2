// Stand-in for the host: net.minecraft.world.level.block.Mirror of Minecraft 1.21.1.
package net.minecraft.world.level.block;

public enum Mirror {
	NONE, LEFT_RIGHT, FRONT_BACK
}
