/*
 * Defines a large flying boss mob that stores seven synced flags and counters, saves them to NBT
 * and hands most of its behavior to procedure classes. Those procedures are called from hurt, die,
 * finalizeSpawn and baseTick. On the client, tick drives three animation states from procedure
 * conditions. A server boss bar is shown to each player who starts seeing the mob, and
 * customServerAiStep keeps it at the health fraction. Gravity stays off because setNoGravity
 * ignores its argument and aiStep sets it again every step.
 */
package net.mcreator.bbv.entity;

import javax.annotation.Nullable;

import net.mcreator.bbv.procedures.FlightProcedure;
import net.mcreator.bbv.procedures.TheEnderDragonEntityIsHurtProcedure;
import net.mcreator.bbv.procedures.TheEnderDragonoverworldEntityDiesProcedure;
import net.mcreator.bbv.procedures.TheEnderDragonoverworldOnEntityTickUpdateProcedure;
import net.mcreator.bbv.procedures.TheEnderDragonoverworldOnInitialEntitySpawnProcedure;
import net.mcreator.bbv.procedures.TheEnderDragonoverworldPlaybackCondition2Procedure;
import net.mcreator.bbv.procedures.TheEnderDragonoverworldPlaybackConditionProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class TheEnderDragonoverworldEntity extends PathfinderMob {
/**
 * Synced values live in entityData, so the server's changes reach clients. Each one gets its
 * default in defineSynchedData and is saved and loaded under a "Data" key below.
 */
public static final EntityDataAccessor<Integer> DATA_breathattacktype = SynchedEntityData.defineId(TheEnderDragonoverworldEntity.class,
EntityDataSerializers.INT);
public static final EntityDataAccessor<Integer> DATA_hitbyplayercounter = SynchedEntityData.defineId(TheEnderDragonoverworldEntity.class,
EntityDataSerializers.INT);
public static final EntityDataAccessor<Boolean> DATA_SHOULDATTACKPLAYER = SynchedEntityData.defineId(TheEnderDragonoverworldEntity.class,
EntityDataSerializers.BOOLEAN);
public static final EntityDataAccessor<Boolean> DATA_shouldattack = SynchedEntityData.defineId(TheEnderDragonoverworldEntity.class,
EntityDataSerializers.BOOLEAN);
public static final EntityDataAccessor<Boolean> DATA_backupvariblefordelay = SynchedEntityData.defineId(TheEnderDragonoverworldEntity.class,
EntityDataSerializers.BOOLEAN);
public static final EntityDataAccessor<Integer> DATA_deathdate = SynchedEntityData.defineId(TheEnderDragonoverworldEntity.class,
EntityDataSerializers.INT);
public static final EntityDataAccessor<Boolean> DATA_walkdelay = SynchedEntityData.defineId(TheEnderDragonoverworldEntity.class,
EntityDataSerializers.BOOLEAN);
/**
 * These are driven only on the client, in tick, each from its own procedure condition.
 */
public final AnimationState animationState0 = new AnimationState();
public final AnimationState animationState1 = new AnimationState();
public final AnimationState animationState2 = new AnimationState();
/**
 * The bar title comes from getDisplayName once, when the field is set during construction, and
 * nothing here updates it later. The color is purple with a 20-notch overlay.
 */
private final ServerBossEvent bossInfo = new ServerBossEvent(this.getDisplayName(), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.NOTCHED_20);
public TheEnderDragonoverworldEntity(EntityType<TheEnderDragonoverworldEntity> type, Level world) {
super(type, world);
// With xpReward at 0 no experience is dropped, and persistence together with removeWhenFarAway
// returning false keeps the mob from despawning.
xpReward = 0;
setNoAi(false);
setPersistenceRequired();
// Movement uses flying control, paired with the flying navigation built in createNavigation.
this.moveControl = new FlyingMoveControl(this, 10, true);
// Recomputes the bounding box so the five-times scale from getDefaultDimensions takes effect right
// away.
this.refreshDimensions();
}

/**
 * Every accessor must be defined here before entityData.get or set is used on it; these defaults
 * (0 or false) are also what readAdditionalSaveData falls back to.
 */
@Override
protected void defineSynchedData(SynchedEntityData.Builder builder) {
super.defineSynchedData(builder);
builder.define(DATA_breathattacktype, 0);
builder.define(DATA_hitbyplayercounter, 0);
builder.define(DATA_SHOULDATTACKPLAYER, false);
builder.define(DATA_shouldattack, false);
builder.define(DATA_backupvariblefordelay, false);
builder.define(DATA_deathdate, 0);
builder.define(DATA_walkdelay, false);
}

@Override
protected PathNavigation createNavigation(Level world) {
// Flying navigation plans paths through the air, to match the FlyingMoveControl set in the
// constructor.
return new FlyingPathNavigation(this, world);
}

@Override
protected void registerGoals() {
// No goals are added beyond those of the superclass.
super.registerGoals();}
@Override
public boolean removeWhenFarAway(double distanceToClosestPlayer) {
return false;
}
@Override
protected Vec3 getPassengerAttachmentPoint(Entity entity, EntityDimensions dimensions, float scale) {
// Adds 1000 to the height the superclass gives.
return super.getPassengerAttachmentPoint(entity, dimensions, scale).add(0, 1000, 0);
}
@Override
public SoundEvent getHurtSound(DamageSource ds) {
// Sounds are looked up in the registry by id: the ender dragon hurt sound here and the generic
// death sound below.
return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ender_dragon.hurt"));
}
@Override
public SoundEvent getDeathSound() {
return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.death"));
}
@Override
public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
return false;
}
@Override
public boolean hurt(DamageSource damagesource, float amount) {
Entity entity = this;
Entity sourceentity = damagesource.getEntity();
TheEnderDragonEntityIsHurtProcedure.execute(entity, sourceentity);
// immune to potions, effect clouds and the damage types below
if (damagesource.is(DamageTypes.IN_FIRE))
return false;
if (damagesource.getDirectEntity() instanceof ThrownPotion || damagesource.getDirectEntity() instanceof AreaEffectCloud)
return false;
if (damagesource.is(DamageTypes.FALL))
return false;
if (damagesource.is(DamageTypes.CACTUS))
return false;
if (damagesource.is(DamageTypes.DROWN))
return false;
if (damagesource.is(DamageTypes.LIGHTNING_BOLT))
return false;
if (damagesource.is(DamageTypes.TRIDENT))
return false;
if (damagesource.is(DamageTypes.FALLING_ANVIL))
return false;
if (damagesource.is(DamageTypes.DRAGON_BREATH))
return false;
if (damagesource.is(DamageTypes.WITHER) || damagesource.is(DamageTypes.WITHER_SKULL))
return false;
// Anything not filtered above goes through the normal damage handling, where the 0.4 armor
// attribute applies.
return super.hurt(damagesource, amount);
}
@Override
public boolean fireImmune() {
// Together with the IN_FIRE check in hurt, this stops fire from damaging the mob.
return true;
}
@Override
public boolean isPushable() {
return false;
}
@Override
public void die(DamageSource source) {
// The superclass death handling runs first; then the death procedure gets the level and the
// position where the mob died.
super.die(source);
TheEnderDragonoverworldEntityDiesProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
}
@Override
public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
// The superclass result is kept and returned unchanged after the spawn procedure has run at the
// spawn position.
SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
TheEnderDragonoverworldOnInitialEntitySpawnProcedure.execute(world, this.getX(), this.getY(), this.getZ(), this);
return retval;
}
@Override
public void addAdditionalSaveData(CompoundTag compound) {
// Keys must not change, or values saved before the change would be silently lost on load.
super.addAdditionalSaveData(compound);
// Each key here must match the key read back in readAdditionalSaveData; the "Data" prefix is part of the stored
// name.
compound.putInt("Databreathattacktype", this.entityData.get(DATA_breathattacktype));
compound.putInt("Datahitbyplayercounter", this.entityData.get(DATA_hitbyplayercounter));
compound.putBoolean("DataSHOULDATTACKPLAYER", this.entityData.get(DATA_SHOULDATTACKPLAYER));
compound.putBoolean("Datashouldattack", this.entityData.get(DATA_shouldattack));
compound.putBoolean("Databackupvariblefordelay", this.entityData.get(DATA_backupvariblefordelay));
compound.putInt("Datadeathdate", this.entityData.get(DATA_deathdate));
compound.putBoolean("Datawalkdelay", this.entityData.get(DATA_walkdelay));
}
@Override
public void readAdditionalSaveData(CompoundTag compound) {
super.readAdditionalSaveData(compound);
// A key is applied only when present, so older saves without it keep the default set in defineSynchedData (0
// or false).
if (compound.contains("Databreathattacktype"))
this.entityData.set(DATA_breathattacktype, compound.getInt("Databreathattacktype"));
if (compound.contains("Datahitbyplayercounter"))
this.entityData.set(DATA_hitbyplayercounter, compound.getInt("Datahitbyplayercounter"));
if (compound.contains("DataSHOULDATTACKPLAYER"))
this.entityData.set(DATA_SHOULDATTACKPLAYER, compound.getBoolean("DataSHOULDATTACKPLAYER"));
if (compound.contains("Datashouldattack"))
this.entityData.set(DATA_shouldattack, compound.getBoolean("Datashouldattack"));
if (compound.contains("Databackupvariblefordelay"))
this.entityData.set(DATA_backupvariblefordelay, compound.getBoolean("Databackupvariblefordelay"));
if (compound.contains("Datadeathdate"))
this.entityData.set(DATA_deathdate, compound.getInt("Datadeathdate"));
if (compound.contains("Datawalkdelay"))
this.entityData.set(DATA_walkdelay, compound.getBoolean("Datawalkdelay"));
}
/**
 * animateWhen starts a state, using tickCount as its start time, while its condition is true and
 * stops it when the condition turns false. Several states can run at the same tick.
 */
@Override
public void tick() {
super.tick();
if (this.level().isClientSide()) {
this.animationState0.animateWhen(FlightProcedure.execute(this), this.tickCount);
this.animationState1.animateWhen(TheEnderDragonoverworldPlaybackConditionProcedure.execute(this), this.tickCount);
this.animationState2.animateWhen(TheEnderDragonoverworldPlaybackCondition2Procedure.execute(this), this.tickCount);
}
}

@Override
public void baseTick() {
super.baseTick();
// baseTick runs on both the client and the server, so the tick procedure is called on each side
// with that side's level.
TheEnderDragonoverworldOnEntityTickUpdateProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
}

@Override
public boolean isPushedByFluid() {
return false;
}
@Override
public boolean canChangeDimensions(Level oldLevel, Level newLevel) {
// Returning false keeps the mob in its current dimension, so portals don't move it.
return false;
}
/**
 * An empty body here and in pushEntities means the mob neither pushes nor is pushed by nearby
 * entities, matching isPushable returning false.
 */
@Override
protected void doPush(Entity entityIn) {
}
@Override
protected void pushEntities() {
}

@Override
public void startSeenByPlayer(ServerPlayer player) {
super.startSeenByPlayer(player);
// The boss bar is shown to a player when this call reaches the entity and removed again in
// stopSeenByPlayer.
this.bossInfo.addPlayer(player);
}

@Override
public void stopSeenByPlayer(ServerPlayer player) {
super.stopSeenByPlayer(player);
this.bossInfo.removePlayer(player);
}

@Override
public void customServerAiStep() {
super.customServerAiStep();
// Progress is current health over max health. For example, 250 of 500 health gives 0.5 and a
// half-full bar. This runs only in the server AI step.
this.bossInfo.setProgress(this.getHealth() / this.getMaxHealth());
}

@Override
public EntityDimensions getDefaultDimensions(Pose pose) {
// Every pose's base size is multiplied by 5; for example, a 1 by 2 base box becomes 5 by 10.
return super.getDefaultDimensions(pose).scale(5);
}
@Override
protected void checkFallDamage(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
}
@Override
public void setNoGravity(boolean ignored) {
super.setNoGravity(true);
}
@Override
public void aiStep() {
super.aiStep();
// Reapplied every AI step, in case gravity was changed some other way.
this.setNoGravity(true);
}
/**
 * No spawn placement rules are registered for this mob.
 */
public static void init(RegisterSpawnPlacementsEvent event) {
}
/**
 * Movement, flying speed and attack damage are all 0, and max health is 500. Knockback resistance
 * and follow range are set far above typical values, and the attributes limit them to their own
 * allowed ranges. Step height 3 lets the mob step up three blocks.
 */
public static AttributeSupplier.Builder createAttributes() {
AttributeSupplier.Builder builder = Mob.createMobAttributes();
builder = builder.add(Attributes.MOVEMENT_SPEED, 0.0);
builder = builder.add(Attributes.MAX_HEALTH, 500);
builder = builder.add(Attributes.ARMOR, 0.4);
builder = builder.add(Attributes.ATTACK_DAMAGE, 0.0);
builder = builder.add(Attributes.FOLLOW_RANGE, 1000);
builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 1000);
builder = builder.add(Attributes.FLYING_SPEED, 0.0);
builder = builder.add(Attributes.STEP_HEIGHT, 3);
return builder;
}
}
