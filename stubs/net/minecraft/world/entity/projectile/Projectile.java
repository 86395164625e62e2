// Stand-in for the host: net.minecraft.world.entity.projectile.Projectile of Minecraft 1.21.1.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Projectile extends Entity {
	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag compound) {
	}

	/**
	 * Saves nothing; the host saves the owner's UUID.
	 */
	@Override
	protected void addAdditionalSaveData(CompoundTag compound) {
	}
}
