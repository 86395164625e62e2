// Stand-in for the host: net.minecraft.world.entity.Mob of Minecraft 1.21.1.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Mob with move control, navigation and goals set up in the constructor, a target and flags for no
 * AI and persistence that are saved and loaded.
 */
public abstract class Mob extends LivingEntity {
	protected int xpReward;
	protected MoveControl moveControl;
	protected PathNavigation navigation;
	@Nullable
	private LivingEntity target;
	private boolean noAi;
	private boolean persistenceRequired;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		moveControl = new MoveControl(this);
		navigation = createNavigation(level);
		// Runs on either side here, while the game registers goals only in a server level.
		registerGoals();
	}

	public static AttributeSupplier.Builder createMobAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16);
	}

	protected void registerGoals() {
	}

	protected PathNavigation createNavigation(Level level) {
		return new PathNavigation(this, level);
	}

	public PathNavigation getNavigation() {
		return navigation;
	}

	public void setNoAi(boolean noAi) {
		this.noAi = noAi;
	}

	public void setPersistenceRequired() {
		persistenceRequired = true;
	}

	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return true;
	}

	@Nullable
	public LivingEntity getTarget() {
		return target;
	}

	public void setTarget(@Nullable LivingEntity target) {
		this.target = target;
	}

	/** Set by attack goals in the host; the mod's mobs have none. */
	public boolean isAggressive() {
		// Fixed false in this stub; the game reads a synched flag.
		return false;
	}

	@Nullable
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData groupData) {
		// Returns the group data unchanged; the game also rolls a follow-range bonus and
		// left-handedness.
		return groupData;
	}

	@Override
	protected void serverAiStep() {
		// Only customServerAiStep runs here; the game's step also runs goals, navigation and move
		// control.
		if (!noAi)
			customServerAiStep();
	}

	protected void customServerAiStep() {
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putBoolean("PersistenceRequired", persistenceRequired);
		compound.putBoolean("NoAI", noAi);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		persistenceRequired = compound.getBoolean("PersistenceRequired");
		noAi = compound.getBoolean("NoAI");
	}
}
