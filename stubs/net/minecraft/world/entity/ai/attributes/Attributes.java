// Stand-in for the host: net.minecraft.world.entity.ai.attributes.Attributes of Minecraft 1.21.1.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
	public static final Holder<Attribute> ARMOR = of(0, 0, 30);
	public static final Holder<Attribute> ATTACK_DAMAGE = of(2, 0, 2048);
	public static final Holder<Attribute> FLYING_SPEED = of(0.4, 0, 1024);
	public static final Holder<Attribute> FOLLOW_RANGE = of(32, 0, 2048);
	public static final Holder<Attribute> KNOCKBACK_RESISTANCE = of(0, 0, 1);
	public static final Holder<Attribute> MAX_HEALTH = of(20, 1, 1024);
	public static final Holder<Attribute> MOVEMENT_SPEED = of(0.7, 0, 1024);
	public static final Holder<Attribute> STEP_HEIGHT = of(0.6, 0, 10);

	/**
	 * Direct holders, not registered in the attribute registry as the host's are.
	 */
	private static Holder<Attribute> of(double defaultValue, double min, double max) {
		return Holder.direct(new Attribute(defaultValue, min, max));
	}
}
