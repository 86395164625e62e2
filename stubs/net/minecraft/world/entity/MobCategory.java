// Stand-in for the host: net.minecraft.world.entity.MobCategory of Minecraft 1.21.1.
package net.minecraft.world.entity;

public enum MobCategory {
	MONSTER, CREATURE, MISC
}
