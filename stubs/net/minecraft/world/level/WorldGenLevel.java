// Stand-in for the host: net.minecraft.world.level.WorldGenLevel of Minecraft 1.21.1.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
}
