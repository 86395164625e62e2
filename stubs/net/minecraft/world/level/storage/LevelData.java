// Stand-in for the host: net.minecraft.world.level.storage.LevelData of Minecraft 1.21.1.
package net.minecraft.world.level.storage;

import net.minecraft.core.BlockPos;

public class LevelData {
	public BlockPos getSpawnPos() {
		return new BlockPos(0, 64, 0);
	}
}
