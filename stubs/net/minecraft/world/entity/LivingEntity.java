// Stand-in for the host: net.minecraft.world.entity.LivingEntity of Minecraft 1.21.1.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Living entity with attributes from the registered defaults or the living set, health clamped to
 * the maximum health, timed effects and death removal. Each tick runs the base tick, then aiStep
 * moves by motion.
 */
public abstract class LivingEntity extends Entity {
	private final AttributeSupplier attributes;
	private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private float health;
	public int deathTime;
	public float yBodyRot;
	public float yBodyRotO;
	public float yHeadRot;
	public float yHeadRotO;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
		attributes = supplier != null ? supplier : createLivingAttributes().build();
		health = getMaxHealth();
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.STEP_HEIGHT);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	public double getAttributeValue(Holder<Attribute> attribute) {
		return attributes.hasAttribute(attribute) ? attributes.getBaseValue(attribute) : attribute.value().getDefaultValue();
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0, Math.min(health, getMaxHealth()));
	}

	public float getMaxHealth() {
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	public boolean isDeadOrDying() {
		return health <= 0;
	}

	@Override
	public boolean isAlive() {
		return super.isAlive() && !isDeadOrDying();
	}

	/** Lowers health by the amount; at no health the death sound plays and die runs. */
	@Override
	public boolean hurt(DamageSource source, float amount) {
		// No armour, invulnerability frames or other damage reduction apply here, unlike the game,
		// so each hit lowers health by the full amount.
		if (level().isClientSide() || isDeadOrDying())
			return false;
		if (fireImmune() && source.is(DamageTypes.IN_FIRE))
			return false;
		setHealth(health - amount);
		if (isDeadOrDying()) {
			SoundEvent death = getDeathSound();
			if (death != null)
				level().playSound(null, getX(), getY(), getZ(), death, SoundSource.HOSTILE, 1f, 1f);
			die(source);
		} else {
			SoundEvent hurt = getHurtSound(source);
			if (hurt != null)
				level().playSound(null, getX(), getY(), getZ(), hurt, SoundSource.HOSTILE, 1f, 1f);
		}
		return true;
	}

	public void die(DamageSource source) {
	}

	@Override
	public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
		// A fixed 3-block safe distance, with no attributes, unlike the game; a fall of 5.5 with
		// multiplier 1 gives ceil(2.5) = 3 damage.
		int damage = (int) Math.ceil((fallDistance - 3) * multiplier);
		if (damage <= 0)
			return false;
		hurt(source, damage);
		return true;
	}

	@Nullable
	protected SoundEvent getHurtSound(DamageSource source) {
		return null;
	}

	@Nullable
	protected SoundEvent getDeathSound() {
		return null;
	}

	public boolean addEffect(MobEffectInstance effect) {
		// An existing effect is replaced outright, unlike the game, which merges the new instance
		// into the old one.
		activeEffects.put(effect.getEffect(), effect);
		return true;
	}

	public boolean removeEffect(Holder<MobEffect> effect) {
		return activeEffects.remove(effect) != null;
	}

	public boolean hasEffect(Holder<MobEffect> effect) {
		return activeEffects.containsKey(effect);
	}

	@Nullable
	public MobEffectInstance getEffect(Holder<MobEffect> effect) {
		return activeEffects.get(effect);
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return activeEffects.values();
	}

	@Override
	public void setYBodyRot(float yBodyRot) {
		this.yBodyRot = yBodyRot;
	}

	@Override
	public void setYHeadRot(float yHeadRot) {
		this.yHeadRot = yHeadRot;
	}

	@Override
	public float getYHeadRot() {
		return yHeadRot;
	}

	public EntityDimensions getDefaultDimensions(Pose pose) {
		return getType().getDimensions();
	}

	@Override
	public EntityDimensions getDimensions(Pose pose) {
		return getDefaultDimensions(pose);
	}

	@Override
	public boolean isPushable() {
		return isAlive();
	}

	protected void doPush(Entity entity) {
	}

	protected void pushEntities() {
	}

	/** Effects run down; a dead entity is removed 20 ticks after it died. */
	@Override
	public void baseTick() {
		super.baseTick();
		activeEffects.values().removeIf(effect -> !effect.tick());
		if (isDeadOrDying() && ++deathTime >= 20)
			discard();
	}

	@Override
	public void tick() {
		super.tick();
		aiStep();
	}

	/** On the server the mob's own step runs; then motion moves the entity, with air friction. */
	public void aiStep() {
		if (!level().isClientSide() && !isDeadOrDying())
			serverAiStep();
		pushEntities();
		Vec3 motion = getDeltaMovement();
		// No gravity or block collision apply here, unlike the game; motion just moves the
		// position, then decays by 0.91, 0.98 and 0.91.
		setPos(getX() + motion.x, getY() + motion.y, getZ() + motion.z);
		motion = motion.multiply(0.91, 0.98, 0.91);
		setDeltaMovement(Math.abs(motion.x) < 0.003 ? 0 : motion.x, Math.abs(motion.y) < 0.003 ? 0 : motion.y, Math.abs(motion.z) < 0.003 ? 0 : motion.z);
	}

	protected void serverAiStep() {
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag compound) {
		compound.putFloat("Health", health);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag compound) {
		if (compound.contains("Health"))
			setHealth(compound.getFloat("Health"));
	}
}
