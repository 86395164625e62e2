// Stand-in for the host: net.minecraft.world.level.GameType of Minecraft 1.21.1.
package net.minecraft.world.level;

public enum GameType {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
