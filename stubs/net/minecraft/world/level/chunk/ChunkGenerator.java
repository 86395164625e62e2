// Stand-in for the host: net.minecraft.world.level.chunk.ChunkGenerator of Minecraft 1.21.1 (generates nothing here).
package net.minecraft.world.level.chunk;

public class ChunkGenerator {
}
