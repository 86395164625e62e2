// Stand-in for the host: net.minecraft.world.entity.SpawnGroupData of Minecraft 1.21.1.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
