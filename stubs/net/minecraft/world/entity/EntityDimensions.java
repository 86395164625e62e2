// Stand-in for the host: net.minecraft.world.entity.EntityDimensions of Minecraft 1.21.1.
package net.minecraft.world.entity;

/**
 * Entity size; scalable puts the eye at 0.85 of height.
 */
public record EntityDimensions(float width, float height, float eyeHeight) {
	public static EntityDimensions scalable(float width, float height) {
		return new EntityDimensions(width, height, height * 0.85f);
	}

	public EntityDimensions scale(float factor) {
		return new EntityDimensions(width * factor, height * factor, eyeHeight * factor);
	}
}
