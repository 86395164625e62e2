// Stand-in for the host: net.minecraft.world.entity.MobSpawnType of Minecraft 1.21.1.
package net.minecraft.world.entity;

public enum MobSpawnType {
	NATURAL, COMMAND, SPAWN_EGG, MOB_SUMMONED
}
