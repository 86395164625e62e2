// Stand-in for the host: net.minecraft.world.entity.Entity of Minecraft 1.21.1. Plain motion: no
// gravity and no block collisions; motion moves the position each tick.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentHolder;

/**
 * Base entity keeping position, motion, rotation and flags, with an id from a static counter and
 * synched data built once in the constructor through defineSynchedData. Saving writes this stub's
 * own tag layout, which load reads back.
 */
public abstract class Entity extends AttachmentHolder {
	private static int nextId;
	private final EntityType<?> type;
	private Level level;
	protected final SynchedEntityData entityData;
	protected final RandomSource random = RandomSource.create();
	private final int id = ++nextId;
	public int tickCount;
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot;
	private float xRot;
	public float yRotO;
	public float xRotO;
	private boolean removed;
	private boolean noGravity;
	private boolean invisible;
	@Nullable
	private Component customName;
	private EntityDimensions dimensions;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.dimensions = type.getDimensions();
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
		defineSynchedData(builder);
		this.entityData = builder.build();
	}

	protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

	protected abstract void readAdditionalSaveData(CompoundTag compound);

	protected abstract void addAdditionalSaveData(CompoundTag compound);

	public EntityType<?> getType() {
		return type;
	}

	public SynchedEntityData getEntityData() {
		return entityData;
	}

	public Level level() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	@Nullable
	public MinecraftServer getServer() {
		return level.getServer();
	}

	public int getId() {
		return id;
	}

	public RandomSource getRandom() {
		return random;
	}

	public double getX() {
		return position.x;
	}

	public double getY() {
		return position.y;
	}

	public double getZ() {
		return position.z;
	}

	public Vec3 position() {
		return position;
	}

	public Vec3 getEyePosition() {
		return position.add(0, dimensions.eyeHeight(), 0);
	}

	public void setPos(double x, double y, double z) {
		position = new Vec3(x, y, z);
	}

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		setYRot(yRot);
		setXRot(xRot);
		yRotO = yRot;
		xRotO = xRot;
	}

	public void teleportTo(double x, double y, double z) {
		setPos(x, y, z);
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 motion) {
		deltaMovement = motion;
	}

	public void setDeltaMovement(double x, double y, double z) {
		setDeltaMovement(new Vec3(x, y, z));
	}

	public void push(double x, double y, double z) {
		setDeltaMovement(deltaMovement.add(x, y, z));
	}

	public float getYRot() {
		return yRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	public void setYHeadRot(float yHeadRot) {
	}

	public float getYHeadRot() {
		return 0;
	}

	public void setYBodyRot(float yBodyRot) {
	}

	/** The unit vector the entity faces, from its pitch and yaw. */
	public Vec3 getLookAngle() {
		double pitch = xRot * Math.PI / 180;
		double yaw = -yRot * Math.PI / 180;
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public void lookAt(net.minecraft.commands.arguments.EntityAnchorArgument.Anchor anchor, Vec3 target) {
		Vec3 from = anchor.apply(this);
		double dx = target.x - from.x;
		double dy = target.y - from.y;
		double dz = target.z - from.z;
		setXRot(Mth.wrapDegrees((float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180 / Math.PI)));
		setYRot(Mth.wrapDegrees((float) (Math.atan2(dz, dx) * 180 / Math.PI) - 90f));
		setYHeadRot(getYRot());
		xRotO = getXRot();
		yRotO = getYRot();
	}

	public float distanceTo(Entity other) {
		return (float) position.distanceTo(other.position);
	}

	public double distanceToSqr(double x, double y, double z) {
		return position.distanceToSqr(new Vec3(x, y, z));
	}

	public double distanceToSqr(Vec3 point) {
		return position.distanceToSqr(point);
	}

	public double distanceToSqr(Entity other) {
		return position.distanceToSqr(other.position);
	}

	public EntityDimensions getDimensions(Pose pose) {
		return type.getDimensions();
	}

	public void refreshDimensions() {
		dimensions = getDimensions(Pose.STANDING);
	}

	public AABB getBoundingBox() {
		double half = dimensions.width() / 2;
		return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + dimensions.height(), getZ() + half);
	}

	protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scale) {
		return new Vec3(0, dimensions.height(), 0);
	}

	public void tick() {
		baseTick();
	}

	/**
	 * Empty in this stub, unlike the game, whose base tick handles fire, fluids, portals and
	 * falling out of the world.
	 */
	public void baseTick() {
	}

	public boolean hurt(DamageSource source, float amount) {
		return false;
	}

	public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
		return false;
	}

	protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {
	}

	public boolean fireImmune() {
		return type.fireImmune();
	}

	public boolean ignoreExplosion(Explosion explosion) {
		return false;
	}

	public boolean isPushable() {
		return false;
	}

	public boolean isPushedByFluid() {
		return true;
	}

	public boolean canChangeDimensions(Level oldLevel, Level newLevel) {
		return true;
	}

	public void discard() {
		removed = true;
	}

	public boolean isRemoved() {
		return removed;
	}

	public boolean isAlive() {
		return !removed;
	}

	public boolean isNoGravity() {
		return noGravity;
	}

	public void setNoGravity(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public boolean isInvisible() {
		return invisible;
	}

	public void setInvisible(boolean invisible) {
		this.invisible = invisible;
	}

	public void setCustomName(@Nullable Component name) {
		customName = name;
	}

	@Nullable
	public Component getCustomName() {
		return customName;
	}

	public Component getDisplayName() {
		return customName != null ? customName : type.getDescription();
	}

	public void startSeenByPlayer(ServerPlayer player) {
	}

	public void stopSeenByPlayer(ServerPlayer player) {
	}

	public CompoundTag saveWithoutId(CompoundTag tag) {
		// Unlike the game, the id is written here, position and motion go in as x/y/z compounds,
		// and rotation as Yaw and Pitch floats rather than the game's Pos, Motion and Rotation
		// lists.
		tag.putString("id", String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(type)));
		tag.put("Pos", vec(position));
		tag.put("Motion", vec(deltaMovement));
		tag.putFloat("Yaw", yRot);
		tag.putFloat("Pitch", xRot);
		tag.putBoolean("NoGravity", noGravity);
		tag.putBoolean("Invisible", invisible);
		// Stored as plain text, while the game stores the name as a JSON component.
		if (customName != null)
			tag.putString("CustomName", customName.getString());
		CompoundTag attachments = serializeAttachments();
		if (!attachments.getAllKeys().isEmpty())
			tag.put("neoforge:attachments", attachments);
		addAdditionalSaveData(tag);
		return tag;
	}

	/**
	 * Reads only the layout saveWithoutId writes, with rotation taken from Yaw and Pitch.
	 */
	public void load(CompoundTag tag) {
		CompoundTag pos = tag.getCompound("Pos");
		setPos(pos.getDouble("x"), pos.getDouble("y"), pos.getDouble("z"));
		CompoundTag motion = tag.getCompound("Motion");
		setDeltaMovement(motion.getDouble("x"), motion.getDouble("y"), motion.getDouble("z"));
		setYRot(tag.getFloat("Yaw"));
		setXRot(tag.getFloat("Pitch"));
		setNoGravity(tag.getBoolean("NoGravity"));
		invisible = tag.getBoolean("Invisible");
		if (tag.contains("CustomName"))
			customName = Component.literal(tag.getString("CustomName"));
		deserializeAttachments(tag.getCompound("neoforge:attachments"));
		readAdditionalSaveData(tag);
	}

	private static CompoundTag vec(Vec3 v) {
		CompoundTag t = new CompoundTag();
		t.putDouble("x", v.x);
		t.putDouble("y", v.y);
		t.putDouble("z", v.z);
		return t;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + getDisplayName().getString() + " #" + id + " at " + position + "]";
	}
}
