// Stand-in for the host: net.minecraft.world.entity.Pose of Minecraft 1.21.1.
package net.minecraft.world.entity;

public enum Pose {
	STANDING
}
