// Stand-in for the host: net.minecraft.world.DifficultyInstance of Minecraft 1.21.1.
package net.minecraft.world;

public class DifficultyInstance {
}
