// Stand-in for the host: net.minecraft.world.level.block.Rotation of Minecraft 1.21.1.
package net.minecraft.world.level.block;

public enum Rotation {
	NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90
}
