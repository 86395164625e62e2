// Stand-in for the host: net.minecraft.world.level.Explosion of Minecraft 1.21.1.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record Explosion(@Nullable Entity source, Vec3 center, float radius) {
}
