/*
 * Defines a large boss monster whose state lives in synchronized entity data, so that unseen
 * procedure classes can read and write it and clients receive it. The entity is created with
 * persistence and a tenfold size, and each flag and number is registered in defineSynchedData,
 * written to NBT in addAdditionalSaveData and restored in readAdditionalSaveData under a matching
 * "Data" key. Each tick, baseTick runs a helper procedure on both sides, then tick drives the
 * client-side animation states from condition procedures. A purple boss bar tracks health for
 * every player that starts seeing the entity, and most environmental damage, pushing and
 * explosions are ignored.
 */
package net.mcreator.bbv.entity;

import javax.annotation.Nullable;

import net.mcreator.bbv.procedures.CutsceneconditionProcedure;
import net.mcreator.bbv.procedures.Dive2cutsceneProcedure;
import net.mcreator.bbv.procedures.DiveProcedure;
import net.mcreator.bbv.procedures.DragonslowwalkProcedure;
import net.mcreator.bbv.procedures.IdelconditionProcedure;
import net.mcreator.bbv.procedures.Justincase4Procedure;
import net.mcreator.bbv.procedures.S2Procedure;
import net.mcreator.bbv.procedures.S3Procedure;
import net.mcreator.bbv.procedures.S4Procedure;
import net.mcreator.bbv.procedures.SProcedure;
import net.mcreator.bbv.procedures.TProcedure;
import net.mcreator.bbv.procedures.TheEnderDragonEntityDiesProcedure;
import net.mcreator.bbv.procedures.TheEnderDragonOnInitialEntitySpawnProcedure;
import net.mcreator.bbv.procedures.TheEnderDragonPlaybackCondition2Procedure;
import net.mcreator.bbv.procedures.TheEnderDragonPlaybackCondition33Procedure;
import net.mcreator.bbv.procedures.TheEnderDragonPlaybackCondition3Procedure;
import net.mcreator.bbv.procedures.TheEnderDragonPlaybackCondition4Procedure;
import net.mcreator.bbv.procedures.TheEnderDragonPlaybackCondition5Procedure;
import net.mcreator.bbv.procedures.TheEnderDragonPlaybackCondition6Procedure;
import net.mcreator.bbv.procedures.TheEnderDragonPlaybackConditionProcedure;
import net.mcreator.bbv.procedures.WalkconditiogProcedure;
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
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class TheEnderDragonEntity extends Monster {
	/**
	 * Every accessor below is registered against this class, and the order of the defineId calls
	 * fixes its sync slot. Adding or removing one therefore changes the layout that server and
	 * client must share. Each new accessor also needs a default in defineSynchedData and a key in
	 * both NBT methods.
	 */
	public static final EntityDataAccessor<Integer> DATA_phase = SynchedEntityData.defineId(TheEnderDragonEntity.class,
			EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_atwhichcrystal = SynchedEntityData
			.defineId(TheEnderDragonEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_targetx = SynchedEntityData.defineId(TheEnderDragonEntity.class,
			EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_targetz = SynchedEntityData.defineId(TheEnderDragonEntity.class,
			EntityDataSerializers.INT);
	public static final EntityDataAccessor<Boolean> DATA_isattackingplayer = SynchedEntityData
			.defineId(TheEnderDragonEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_breathfly = SynchedEntityData
			.defineId(TheEnderDragonEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_randomattackdelay = SynchedEntityData
			.defineId(TheEnderDragonEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_delay = SynchedEntityData.defineId(TheEnderDragonEntity.class,
			EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_isattackingground = SynchedEntityData
			.defineId(TheEnderDragonEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Integer> DATA_attacktype = SynchedEntityData
			.defineId(TheEnderDragonEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Boolean> DATA_dive = SynchedEntityData.defineId(TheEnderDragonEntity.class,
			EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_white = SynchedEntityData.defineId(TheEnderDragonEntity.class,
			EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_attackmiddel = SynchedEntityData
			.defineId(TheEnderDragonEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_hasdonemiddelattack = SynchedEntityData
			.defineId(TheEnderDragonEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_attackdelay = SynchedEntityData
			.defineId(TheEnderDragonEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_isbiting = SynchedEntityData.defineId(TheEnderDragonEntity.class,
			EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_secondvar = SynchedEntityData
			.defineId(TheEnderDragonEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_BITEDELAY2 = SynchedEntityData
			.defineId(TheEnderDragonEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_LOOKDOWN = SynchedEntityData
			.defineId(TheEnderDragonEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_roar = SynchedEntityData.defineId(TheEnderDragonEntity.class,
			EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_roar2 = SynchedEntityData.defineId(TheEnderDragonEntity.class,
			EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_roaranimation = SynchedEntityData
			.defineId(TheEnderDragonEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_breathground = SynchedEntityData
			.defineId(TheEnderDragonEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Integer> DATA_dragonattackair = SynchedEntityData
			.defineId(TheEnderDragonEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Boolean> DATA_walkdelay = SynchedEntityData
			.defineId(TheEnderDragonEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_dodamage = SynchedEntityData
			.defineId(TheEnderDragonEntity.class, EntityDataSerializers.BOOLEAN);
	/**
	 * Each AnimationState is driven only on the client in tick(), where it is paired with one
	 * condition procedure. An external renderer or model is expected to read these public fields;
	 * renumbering them breaks that pairing.
	 */
	public final AnimationState animationState0 = new AnimationState();
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();
	public final AnimationState animationState3 = new AnimationState();
	public final AnimationState animationState4 = new AnimationState();
	public final AnimationState animationState5 = new AnimationState();
	public final AnimationState animationState8 = new AnimationState();
	public final AnimationState animationState9 = new AnimationState();
	public final AnimationState animationState10 = new AnimationState();
	public final AnimationState animationState11 = new AnimationState();
	public final AnimationState animationState12 = new AnimationState();
	public final AnimationState animationState13 = new AnimationState();
	public final AnimationState animationState14 = new AnimationState();
	public final AnimationState animationState15 = new AnimationState();
	public final AnimationState animationState16 = new AnimationState();
	public final AnimationState animationState17 = new AnimationState();
	public final AnimationState animationState18 = new AnimationState();
	public final AnimationState animationState19 = new AnimationState();
	public final AnimationState animationState20 = new AnimationState();
	/**
	 * The bar is created once per entity from the display name at construction time. Players are
	 * added and removed as tracking starts and stops, and its fill is updated from health on each
	 * server AI step.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(this.getDisplayName(), BossEvent.BossBarColor.PURPLE,
			BossEvent.BossBarOverlay.NOTCHED_20);

	/**
	 * xpReward is the experience dropped on death. setPersistenceRequired, together with
	 * removeWhenFarAway below, keeps the boss from despawning. refreshDimensions applies the
	 * tenfold scale from getDefaultDimensions right away instead of waiting for a pose change.
	 */
	public TheEnderDragonEntity(EntityType<TheEnderDragonEntity> type, Level world) {
		super(type, world);
		xpReward = 12000;
		setNoAi(false);
		setPersistenceRequired();
		refreshDimensions();
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_phase, 0);
		builder.define(DATA_atwhichcrystal, 0);
		builder.define(DATA_targetx, 0);
		builder.define(DATA_targetz, 0);
		builder.define(DATA_isattackingplayer, false);
		builder.define(DATA_breathfly, false);
		builder.define(DATA_randomattackdelay, false);
		builder.define(DATA_delay, false);
		builder.define(DATA_isattackingground, false);
		builder.define(DATA_attacktype, 0);
		builder.define(DATA_dive, false);
		builder.define(DATA_white, false);
		builder.define(DATA_attackmiddel, false);
		builder.define(DATA_hasdonemiddelattack, false);
		builder.define(DATA_attackdelay, false);
		builder.define(DATA_isbiting, false);
		builder.define(DATA_secondvar, false);
		builder.define(DATA_BITEDELAY2, false);
		builder.define(DATA_LOOKDOWN, false);
		builder.define(DATA_roar, false);
		builder.define(DATA_roar2, false);
		builder.define(DATA_roaranimation, false);
		builder.define(DATA_breathground, false);
		builder.define(DATA_dragonattackair, 0);
		builder.define(DATA_walkdelay, false);
		builder.define(DATA_dodamage, false);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
	}

	/**
	 * Returning false for every distance means the entity is never despawned for being far from
	 * players.
	 */
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	protected Vec3 getPassengerAttachmentPoint(Entity entity, EntityDimensions dimensions, float scale) {
		return super.getPassengerAttachmentPoint(entity, dimensions, scale).add(0, 1000, 0);
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		// The sound is looked up by id in the sound registry on each call rather than held in a
		// field.
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ender_dragon.hurt"));
	}

	@Override
	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.death"));
	}

	@Override
	public boolean hurt(DamageSource damagesource, float amount) {
		if (damagesource.is(DamageTypes.IN_FIRE))
			return false;
		if (damagesource.getDirectEntity() instanceof ThrownPotion
				|| damagesource.getDirectEntity() instanceof AreaEffectCloud
				|| damagesource.typeHolder().is(NeoForgeMod.POISON_DAMAGE))
			return false;
		if (damagesource.is(DamageTypes.FALL))
			return false;
		if (damagesource.is(DamageTypes.CACTUS))
			return false;
		if (damagesource.is(DamageTypes.DROWN))
			return false;
		if (damagesource.is(DamageTypes.LIGHTNING_BOLT))
			return false;
		if (damagesource.is(DamageTypes.EXPLOSION) || damagesource.is(DamageTypes.PLAYER_EXPLOSION))
			return false;
		if (damagesource.is(DamageTypes.TRIDENT))
			return false;
		if (damagesource.is(DamageTypes.FALLING_ANVIL))
			return false;
		if (damagesource.is(DamageTypes.DRAGON_BREATH))
			return false;
		if (damagesource.is(DamageTypes.WITHER) || damagesource.is(DamageTypes.WITHER_SKULL))
			return false;
		return super.hurt(damagesource, amount);
	}

	@Override
	public boolean ignoreExplosion(Explosion explosion) {
		return true;
	}

	@Override
	public boolean fireImmune() {
		return true;
	}

	@Override
	public void die(DamageSource source) {
		super.die(source);
		TheEnderDragonEntityDiesProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this,
				source.getEntity());
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason,
			@Nullable SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		TheEnderDragonOnInitialEntitySpawnProcedure.execute(world, this.getX(), this.getY(), this.getZ(), this);
		return retval;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putInt("Dataphase", entityData.get(DATA_phase));
		compound.putInt("Dataatwhichcrystal", entityData.get(DATA_atwhichcrystal));
		compound.putInt("Datatargetx", entityData.get(DATA_targetx));
		compound.putInt("Datatargetz", entityData.get(DATA_targetz));
		compound.putBoolean("Dataisattackingplayer", entityData.get(DATA_isattackingplayer));
		compound.putBoolean("Databreathfly", entityData.get(DATA_breathfly));
		compound.putBoolean("Datarandomattackdelay", entityData.get(DATA_randomattackdelay));
		compound.putBoolean("Datadelay", entityData.get(DATA_delay));
		compound.putBoolean("Dataisattackingground", entityData.get(DATA_isattackingground));
		compound.putInt("Dataattacktype", entityData.get(DATA_attacktype));
		compound.putBoolean("Datadive", entityData.get(DATA_dive));
		compound.putBoolean("Datawhite", entityData.get(DATA_white));
		compound.putBoolean("Dataattackmiddel", entityData.get(DATA_attackmiddel));
		compound.putBoolean("Datahasdonemiddelattack", entityData.get(DATA_hasdonemiddelattack));
		compound.putBoolean("Dataattackdelay", entityData.get(DATA_attackdelay));
		compound.putBoolean("Dataisbiting", entityData.get(DATA_isbiting));
		compound.putBoolean("Datasecondvar", entityData.get(DATA_secondvar));
		compound.putBoolean("DataBITEDELAY2", entityData.get(DATA_BITEDELAY2));
		compound.putBoolean("DataLOOKDOWN", entityData.get(DATA_LOOKDOWN));
		compound.putBoolean("Dataroar", entityData.get(DATA_roar));
		compound.putBoolean("Dataroar2", entityData.get(DATA_roar2));
		compound.putBoolean("Dataroaranimation", entityData.get(DATA_roaranimation));
		compound.putBoolean("Databreathground", entityData.get(DATA_breathground));
		compound.putInt("Datadragonattackair", entityData.get(DATA_dragonattackair));
		compound.putBoolean("Datawalkdelay", entityData.get(DATA_walkdelay));
		compound.putBoolean("Datadodamage", entityData.get(DATA_dodamage));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		if (compound.contains("Dataphase"))
			entityData.set(DATA_phase, compound.getInt("Dataphase"));
		if (compound.contains("Dataatwhichcrystal"))
			entityData.set(DATA_atwhichcrystal, compound.getInt("Dataatwhichcrystal"));
		if (compound.contains("Datatargetx"))
			entityData.set(DATA_targetx, compound.getInt("Datatargetx"));
		if (compound.contains("Datatargetz"))
			entityData.set(DATA_targetz, compound.getInt("Datatargetz"));
		if (compound.contains("Dataisattackingplayer"))
			entityData.set(DATA_isattackingplayer, compound.getBoolean("Dataisattackingplayer"));
		if (compound.contains("Databreathfly"))
			entityData.set(DATA_breathfly, compound.getBoolean("Databreathfly"));
		if (compound.contains("Datarandomattackdelay"))
			entityData.set(DATA_randomattackdelay, compound.getBoolean("Datarandomattackdelay"));
		if (compound.contains("Datadelay"))
			entityData.set(DATA_delay, compound.getBoolean("Datadelay"));
		if (compound.contains("Dataisattackingground"))
			entityData.set(DATA_isattackingground, compound.getBoolean("Dataisattackingground"));
		if (compound.contains("Dataattacktype"))
			entityData.set(DATA_attacktype, compound.getInt("Dataattacktype"));
		if (compound.contains("Datadive"))
			entityData.set(DATA_dive, compound.getBoolean("Datadive"));
		if (compound.contains("Datawhite"))
			entityData.set(DATA_white, compound.getBoolean("Datawhite"));
		if (compound.contains("Dataattackmiddel"))
			entityData.set(DATA_attackmiddel, compound.getBoolean("Dataattackmiddel"));
		if (compound.contains("Datahasdonemiddelattack"))
			entityData.set(DATA_hasdonemiddelattack, compound.getBoolean("Datahasdonemiddelattack"));
		if (compound.contains("Dataattackdelay"))
			entityData.set(DATA_attackdelay, compound.getBoolean("Dataattackdelay"));
		if (compound.contains("Dataisbiting"))
			entityData.set(DATA_isbiting, compound.getBoolean("Dataisbiting"));
		if (compound.contains("Datasecondvar"))
			entityData.set(DATA_secondvar, compound.getBoolean("Datasecondvar"));
		if (compound.contains("DataBITEDELAY2"))
			entityData.set(DATA_BITEDELAY2, compound.getBoolean("DataBITEDELAY2"));
		if (compound.contains("DataLOOKDOWN"))
			entityData.set(DATA_LOOKDOWN, compound.getBoolean("DataLOOKDOWN"));
		if (compound.contains("Dataroar"))
			entityData.set(DATA_roar, compound.getBoolean("Dataroar"));
		if (compound.contains("Dataroar2"))
			entityData.set(DATA_roar2, compound.getBoolean("Dataroar2"));
		if (compound.contains("Dataroaranimation"))
			entityData.set(DATA_roaranimation, compound.getBoolean("Dataroaranimation"));
		if (compound.contains("Databreathground"))
			entityData.set(DATA_breathground, compound.getBoolean("Databreathground"));
		if (compound.contains("Datadragonattackair"))
			entityData.set(DATA_dragonattackair, compound.getInt("Datadragonattackair"));
		if (compound.contains("Datawalkdelay"))
			entityData.set(DATA_walkdelay, compound.getBoolean("Datawalkdelay"));
		if (compound.contains("Datadodamage"))
			entityData.set(DATA_dodamage, compound.getBoolean("Datadodamage"));
	}

	@Override
	public void tick() {
		super.tick();
		if (this.level().isClientSide()) {
			animationState0.animateWhen(TheEnderDragonPlaybackCondition2Procedure.execute(this), this.tickCount);
			animationState1.animateWhen(TheEnderDragonPlaybackConditionProcedure.execute(this), this.tickCount);
			animationState2.animateWhen(SProcedure.execute(this), this.tickCount);
			animationState3.animateWhen(S2Procedure.execute(this), this.tickCount);
			animationState4.animateWhen(WalkconditiogProcedure.execute(this), this.tickCount);
			animationState5.animateWhen(IdelconditionProcedure.execute(this.level(), this), this.tickCount);
			animationState8.animateWhen(S3Procedure.execute(this), this.tickCount);
			animationState9.animateWhen(DiveProcedure.execute(this.level(), this), this.tickCount);
			animationState10.animateWhen(S4Procedure.execute(this), this.tickCount);
			animationState11.animateWhen(Dive2cutsceneProcedure.execute(this.level(), this), this.tickCount);
			animationState12.animateWhen(CutsceneconditionProcedure.execute(this.level(), this), this.tickCount);
			animationState13.animateWhen(TProcedure.execute(this), this.tickCount);
			animationState14.animateWhen(DragonslowwalkProcedure.execute(this), this.tickCount);
			animationState15.animateWhen(TheEnderDragonPlaybackCondition3Procedure.execute(this), this.tickCount);
			animationState16.animateWhen(TheEnderDragonPlaybackCondition4Procedure.execute(this), this.tickCount);
			animationState17.animateWhen(TheEnderDragonPlaybackCondition33Procedure.execute(this), this.tickCount);
			animationState18.animateWhen(TheEnderDragonPlaybackCondition5Procedure.execute(this), this.tickCount);
			// The same condition procedure drives both animationState18 and animationState19, so
			// they start and stop on the same ticks.
			animationState19.animateWhen(TheEnderDragonPlaybackCondition5Procedure.execute(this), this.tickCount);
			animationState20.animateWhen(TheEnderDragonPlaybackCondition6Procedure.execute(this), this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		Justincase4Procedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	@Override
	public boolean isPushedByFluid() {
		return false;
	}

	@Override
	public boolean isPushable() {
		return false;
	}

	@Override
	protected void doPush(Entity entityIn) {
	}

	@Override
	protected void pushEntities() {
	}

	@Override
	public void startSeenByPlayer(ServerPlayer player) {
		super.startSeenByPlayer(player);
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
		this.bossInfo.setProgress(this.getHealth() / this.getMaxHealth());
	}

	@Override
	public EntityDimensions getDefaultDimensions(Pose pose) {
		return super.getDefaultDimensions(pose).scale(10f);
	}

	/**
	 * Registers no spawn placement for this type.
	 */
	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	@SuppressWarnings("deprecation")
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0);
		builder = builder.add(Attributes.MAX_HEALTH, 1000);
		builder = builder.add(Attributes.ARMOR, 0.4);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 0);
		builder = builder.add(Attributes.FOLLOW_RANGE, 1000);
		builder = builder.add(Attributes.STEP_HEIGHT, 3);
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 1000);
		return builder;
	}
}
