package net.mcreator.bbv.entity;

import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * A crystal placed by a player; four of them at the respawn spots bring the dragon back.
 */
public class PLAYERPLACEDCrystalEntity extends Monster {
	public final AnimationState animationState0 = new AnimationState();

	public PLAYERPLACEDCrystalEntity(EntityType<PLAYERPLACEDCrystalEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * Its one animation plays for as long as it lives.
	 */
	@Override
	public void tick() {
		super.tick();
		if (this.level().isClientSide())
			this.animationState0.animateWhen(true, this.tickCount);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes();
	}
}
