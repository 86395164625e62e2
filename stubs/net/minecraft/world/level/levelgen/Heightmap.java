// Stand-in for the host: net.minecraft.world.level.levelgen.Heightmap of Minecraft 1.21.1.
package net.minecraft.world.level.levelgen;

public class Heightmap {
	public enum Types {
		WORLD_SURFACE, MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES
	}
}
