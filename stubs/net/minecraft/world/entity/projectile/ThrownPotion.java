// Stand-in for the host: net.minecraft.world.entity.projectile.ThrownPotion of Minecraft 1.21.1 (only its identity matters to the mod).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ThrownPotion extends Projectile {
	public ThrownPotion(EntityType<? extends ThrownPotion> type, Level level) {
		super(type, level);
	}
}
