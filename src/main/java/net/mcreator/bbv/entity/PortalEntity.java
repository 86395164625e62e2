/*
 * A bare monster with the default mob attributes and an empty spawn placement hook. Its look comes
 * from its renderer.
 */
package net.mcreator.bbv.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class PortalEntity extends Monster {
	public PortalEntity(EntityType<PortalEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * Registers nothing for natural spawning.
	 */
	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes();
	}
}
