package net.mcreator.bbv.entity;

import javax.annotation.Nullable;

import net.mcreator.bbv.init.BbvModEntities;
import net.mcreator.bbv.procedures.FlightProcedure;
import net.mcreator.bbv.procedures.TheEnderDragonEntityIsHurtProcedure;
import net.mcreator.bbv.procedures.TheEnderDragonoverworldEntityDiesProcedure;
import net.mcreator.bbv.procedures.TheEnderDragonoverworldOnEntityTickUpdateProcedure;
import net.mcreator.bbv.procedures.TheEnderDragonoverworldOnInitialEntitySpawnProcedure;
import net.mcreator.bbv.procedures.TheEnderDragonoverworldPlaybackCondition2Procedure;
import net.mcreator.bbv.procedures.TheEnderDragonoverworldPlaybackConditionProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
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
import net.minecraft.world.entity.MobType;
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
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class TheEnderDragonoverworldEntity extends PathfinderMob {
public static final EntityDataAccessor<Integer> DATA_breathattacktype = SynchedEntityData.m_135353_(TheEnderDragonoverworldEntity.class,
EntityDataSerializers.f_135028_);
public static final EntityDataAccessor<Integer> DATA_hitbyplayercounter = SynchedEntityData.m_135353_(TheEnderDragonoverworldEntity.class,
EntityDataSerializers.f_135028_);
public static final EntityDataAccessor<Boolean> DATA_SHOULDATTACKPLAYER = SynchedEntityData.m_135353_(TheEnderDragonoverworldEntity.class,
EntityDataSerializers.f_135035_);
public static final EntityDataAccessor<Boolean> DATA_shouldattack = SynchedEntityData.m_135353_(TheEnderDragonoverworldEntity.class,
EntityDataSerializers.f_135035_);
public static final EntityDataAccessor<Boolean> DATA_backupvariblefordelay = SynchedEntityData.m_135353_(TheEnderDragonoverworldEntity.class,
EntityDataSerializers.f_135035_);
public static final EntityDataAccessor<Integer> DATA_deathdate = SynchedEntityData.m_135353_(TheEnderDragonoverworldEntity.class,
EntityDataSerializers.f_135028_);
public static final EntityDataAccessor<Boolean> DATA_walkdelay = SynchedEntityData.m_135353_(TheEnderDragonoverworldEntity.class,
EntityDataSerializers.f_135035_);
public final AnimationState animationState0 = new AnimationState();
public final AnimationState animationState1 = new AnimationState();
public final AnimationState animationState2 = new AnimationState();
private final ServerBossEvent bossInfo = new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.NOTCHED_20);
public TheEnderDragonoverworldEntity(PlayMessages.SpawnEntity packet, Level world) {
// The packet's contents are not read; the type always comes from the registered entry.
this(BbvModEntities.THE_ENDER_DRAGONOVERWORLD.get(), world);
}

public TheEnderDragonoverworldEntity(EntityType<TheEnderDragonoverworldEntity> type, Level world) {
super(type, world);
m_274367_(3.0F);
f_21364_ = 0;
m_21557_(false);
m_21530_();
// Movement uses flying control, paired with the flying navigation built in m_6037_.
this.f_21342_ = new FlyingMoveControl(this, 10, true);
this.m_6210_();
}
@Override
public Packet<ClientGamePacketListener> m_5654_() {
return NetworkHooks.getEntitySpawningPacket(this);
}

@Override
protected void m_8097_() {
super.m_8097_();
// Every accessor used in saving, loading or the procedures must be registered here first, with 0
// or false as its starting value.
this.f_19804_.m_135372_(DATA_breathattacktype, 0);
this.f_19804_.m_135372_(DATA_hitbyplayercounter, 0);
this.f_19804_.m_135372_(DATA_SHOULDATTACKPLAYER, false);
this.f_19804_.m_135372_(DATA_shouldattack, false);
this.f_19804_.m_135372_(DATA_backupvariblefordelay, false);
this.f_19804_.m_135372_(DATA_deathdate, 0);
this.f_19804_.m_135372_(DATA_walkdelay, false);
}

@Override
protected PathNavigation m_6037_(Level world) {
return new FlyingPathNavigation(this, world);
}

@Override
protected void m_8099_() {
super.m_8099_();}
@Override
public MobType m_6336_() {
return MobType.f_21640_;
}
@Override
public boolean m_6785_(double distanceToClosestPlayer) {
// Always false, whatever the distance to the nearest player.
return false;
}
@Override
public double m_6048_() {
// Adds 1000 to the value the superclass returns.
return super.m_6048_() + 1000;
}
@Override
public SoundEvent m_7975_(DamageSource ds) {
return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ender_dragon.hurt"));
}
@Override
public SoundEvent m_5592_() {
return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
}
@Override
public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
// Always false, for any fall distance or source.
return false;
}
@Override
public boolean m_6469_(DamageSource damagesource, float amount) {
double x = this.m_20185_();
double y = this.m_20186_();
double z = this.m_20189_();
Level world = this.m_9236_();
Entity entity = this;
Entity sourceentity = damagesource.m_7639_();
Entity immediatesourceentity = damagesource.m_7640_();
// The hurt procedure runs before the immunity checks below, so it fires even for damage that is
// then rejected.
TheEnderDragonEntityIsHurtProcedure.execute(entity, sourceentity);
// immune to potions, effect clouds and the damage types below
if (damagesource.m_276093_(DamageTypes.f_268631_))
return false;
if (damagesource.m_7640_() instanceof ThrownPotion || damagesource.m_7640_() instanceof AreaEffectCloud)
return false;
if (damagesource.m_276093_(DamageTypes.f_268671_))
return false;
if (damagesource.m_276093_(DamageTypes.f_268585_))
return false;
if (damagesource.m_276093_(DamageTypes.f_268722_))
return false;
if (damagesource.m_276093_(DamageTypes.f_268450_))
return false;
if (damagesource.m_276093_(DamageTypes.f_268714_))
return false;
if (damagesource.m_276093_(DamageTypes.f_268526_))
return false;
if (damagesource.m_276093_(DamageTypes.f_268482_))
return false;
if (damagesource.m_276093_(DamageTypes.f_268493_) || damagesource.m_276093_(DamageTypes.f_268641_))
return false;
// Only damage that passes every check above reaches the superclass and can lower health.
return super.m_6469_(damagesource, amount);
}
@Override
public boolean m_5825_() {
return true;
}
@Override
public boolean m_6094_() {
return false;
}
@Override
public void m_6667_(DamageSource source) {
super.m_6667_(source);
// The death procedure runs after the superclass handling, with the position at the time of death.
TheEnderDragonoverworldEntityDiesProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
}
@Override
public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata,
@Nullable CompoundTag tag) {
SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
// The spawn procedure runs after the superclass has set up the entity, and the superclass result
// is returned unchanged.
TheEnderDragonoverworldOnInitialEntitySpawnProcedure.execute(world, this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
return retval;
}
@Override
public void m_7380_(CompoundTag compound) {
super.m_7380_(compound);
// Each key here must match the key read back in m_7378_; the "Data" prefix is part of the stored
// name.
compound.m_128405_("Databreathattacktype", this.f_19804_.m_135370_(DATA_breathattacktype));
compound.m_128405_("Datahitbyplayercounter", this.f_19804_.m_135370_(DATA_hitbyplayercounter));
compound.m_128379_("DataSHOULDATTACKPLAYER", this.f_19804_.m_135370_(DATA_SHOULDATTACKPLAYER));
compound.m_128379_("Datashouldattack", this.f_19804_.m_135370_(DATA_shouldattack));
compound.m_128379_("Databackupvariblefordelay", this.f_19804_.m_135370_(DATA_backupvariblefordelay));
compound.m_128405_("Datadeathdate", this.f_19804_.m_135370_(DATA_deathdate));
compound.m_128379_("Datawalkdelay", this.f_19804_.m_135370_(DATA_walkdelay));
}
@Override
public void m_7378_(CompoundTag compound) {
super.m_7378_(compound);
// A key is applied only when present, so older saves without it keep the default set in m_8097_ (0
// or false).
if (compound.m_128441_("Databreathattacktype"))
this.f_19804_.m_135381_(DATA_breathattacktype, compound.m_128451_("Databreathattacktype"));
if (compound.m_128441_("Datahitbyplayercounter"))
this.f_19804_.m_135381_(DATA_hitbyplayercounter, compound.m_128451_("Datahitbyplayercounter"));
if (compound.m_128441_("DataSHOULDATTACKPLAYER"))
this.f_19804_.m_135381_(DATA_SHOULDATTACKPLAYER, compound.m_128471_("DataSHOULDATTACKPLAYER"));
if (compound.m_128441_("Datashouldattack"))
this.f_19804_.m_135381_(DATA_shouldattack, compound.m_128471_("Datashouldattack"));
if (compound.m_128441_("Databackupvariblefordelay"))
this.f_19804_.m_135381_(DATA_backupvariblefordelay, compound.m_128471_("Databackupvariblefordelay"));
if (compound.m_128441_("Datadeathdate"))
this.f_19804_.m_135381_(DATA_deathdate, compound.m_128451_("Datadeathdate"));
if (compound.m_128441_("Datawalkdelay"))
this.f_19804_.m_135381_(DATA_walkdelay, compound.m_128471_("Datawalkdelay"));
}
@Override
public void m_8119_() {
super.m_8119_();
if (this.m_9236_().m_5776_()) {
// On the client only, each animation state is started or stopped by its condition, timed by the
// tick count.
this.animationState0.m_246184_(FlightProcedure.execute(this), this.f_19797_);
this.animationState1.m_246184_(TheEnderDragonoverworldPlaybackConditionProcedure.execute(this), this.f_19797_);
this.animationState2.m_246184_(TheEnderDragonoverworldPlaybackCondition2Procedure.execute(this), this.f_19797_);
}
}

@Override
public void m_6075_() {
super.m_6075_();
// The tick procedure runs after the superclass step, so it sees this tick's updated position.
TheEnderDragonoverworldOnEntityTickUpdateProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
}

@Override
public boolean m_6063_() {
double x = this.m_20185_();
double y = this.m_20186_();
double z = this.m_20189_();
Level world = this.m_9236_();
Entity entity = this;
return false;
}
@Override
public boolean m_6072_() {
return false;
}
@Override
protected void m_7324_(Entity entityIn) {
}
@Override
protected void m_6138_() {
}

@Override
public void m_6457_(ServerPlayer player) {
super.m_6457_(player);
// The boss bar is shown to a player when this call reaches the entity and removed again in
// m_6452_.
this.bossInfo.m_6543_(player);
}

@Override
public void m_6452_(ServerPlayer player) {
super.m_6452_(player);
this.bossInfo.m_6539_(player);
}

@Override
public void m_8024_() {
super.m_8024_();
// Boss bar progress is current health over maximum health, computed in float: 250 of 500 gives
// 0.5.
this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
}

@Override
public EntityDimensions m_6972_(Pose pose) {
// Whatever size the superclass gives is scaled by 5, so a 2.0 by 2.0 box becomes 10.0 by 10.0.
return super.m_6972_(pose).m_20388_(5);
}
@Override
protected void m_7840_(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
}
@Override
public void m_20242_(boolean ignored) {
// The argument is ignored and true is always passed, so callers cannot switch this value off.
super.m_20242_(true);
}
@Override
public void m_8107_() {
super.m_8107_();
// Reapplied on every call so the flag stays true even if something changes it between calls.
this.m_20242_(true);
}
public static void init() {
}
public static AttributeSupplier.Builder createAttributes() {
AttributeSupplier.Builder builder = Mob.m_21552_();
builder = builder.m_22268_(Attributes.f_22279_, 0.0);
builder = builder.m_22268_(Attributes.f_22276_, 500);
builder = builder.m_22268_(Attributes.f_22284_, 0.4);
builder = builder.m_22268_(Attributes.f_22281_, 0.0);
builder = builder.m_22268_(Attributes.f_22277_, 1000);
builder = builder.m_22268_(Attributes.f_22278_, 1000);
builder = builder.m_22268_(Attributes.f_22280_, 0.0);
return builder;
}
}
