// Stand-in for the host: net.minecraft.world.level.Level of Minecraft 1.21.1. It holds entities and
// blocks, and records sounds, particles, messages and commands so a run can show them.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
	public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
	public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_end"));
	public final RandomSource random = RandomSource.create();
	private final ResourceKey<Level> dimension;
	private final boolean isClientSide;
	private final LevelData levelData = new LevelData();
	protected final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	/** What happened in this level, in order: sounds, particles, messages, commands, structures. */
	public final List<String> records = new ArrayList<>();

	protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
		this.dimension = dimension;
		this.isClientSide = isClientSide;
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	@Override
	public boolean isClientSide() {
		return isClientSide;
	}

	@Override
	public RandomSource getRandom() {
		return random;
	}

	@Override
	public LevelData getLevelData() {
		return levelData;
	}

	public abstract RegistryAccess registryAccess();

	@Override
	public <T> Holder.Reference<T> holderOrThrow(ResourceKey<T> key) {
		return registryAccess().holderOrThrow(key);
	}

	public void record(String what) {
		records.add(what);
	}

	public List<Entity> getEntities() {
		return entities.stream().filter(e -> !e.isRemoved()).toList();
	}

	@Override
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : getEntities())
			if (type.isInstance(entity) && entity.getBoundingBox().intersects(area) && filter.test(type.cast(entity)))
				found.add(type.cast(entity));
		return found;
	}

	@Override
	public List<? extends Player> players() {
		return getEntitiesOfClass(Player.class, new AABB(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7), p -> true);
	}

	public boolean addFreshEntity(Entity entity) {
		entity.setLevel(this);
		entities.add(entity);
		return true;
	}

	/** Ticks each entity still in this level, then the discarded ones leave it. */
	public void tickEntities() {
		for (Entity entity : getEntities()) {
			if (entity.isRemoved() || entity.level() != this)
				continue;
			entity.tickCount++;
			entity.tick();
		}
		removeDiscarded();
	}

	/** A discarded entity leaves the level. */
	private void removeDiscarded() {
		for (Entity entity : new ArrayList<>(entities))
			if (entity.isRemoved())
				removeEntity(entity);
	}

	protected void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		// Flags are ignored and no neighbours update; it always returns true, where the host
		// returns false when the state is unchanged.
		if (state.isAir())
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		return true;
	}

	/** One above the highest block in that column; 0 where it has none. */
	@Override
	public int getHeight(Heightmap.Types type, int x, int z) {
		// Ignores the heightmap type and counts any block; an empty column, or one with blocks
		// only below y 0, gives 0, where the host gives the level's minimum build height.
		int top = 0;
		for (BlockPos pos : blocks.keySet())
			if (pos.getX() == x && pos.getZ() == z)
				top = Math.max(top, pos.getY() + 1);
		return top;
	}

	public void playSound(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
	}

	public void playSound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		record("sound " + (sound == null ? null : sound.getLocation()) + " at " + (int) Math.floor(x) + " " + (int) Math.floor(y) + " " + (int) Math.floor(z));
	}

	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		playSound(null, x, y, z, sound, source, volume, pitch);
	}

	/** Damages living entities within twice the radius, but for those that ignore explosions. */
	public Explosion explode(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		// Ignores the interaction and breaks no blocks; damage has no exposure factor, knockback
		// or rounding down as in the host, so radius 2 at distance 2 gives closeness 0.5 and 0.75
		// / 2 * 7 * 4 + 1 = 11.5.
		Explosion explosion = new Explosion(source, new Vec3(x, y, z), radius);
		record("explosion of " + radius + " at " + (int) Math.floor(x) + " " + (int) Math.floor(y) + " " + (int) Math.floor(z));
		for (LivingEntity entity : getEntitiesOfClass(LivingEntity.class, new AABB(x, y, z, x, y, z).inflate(radius * 2), e -> e != source)) {
			if (!entity.ignoreExplosion(explosion)) {
				double closeness = 1 - entity.position().distanceTo(explosion.center()) / (radius * 2);
				if (closeness > 0)
					entity.hurt(new DamageSource(holderOrThrow(DamageTypes.EXPLOSION), source), (float) ((closeness * closeness + closeness) / 2 * 7 * radius * 2 + 1));
			}
		}
		return explosion;
	}

	@Override
	@Nullable
	public MinecraftServer getServer() {
		return null;
	}

	public enum ExplosionInteraction {
		NONE, BLOCK, MOB, TNT, TRIGGER
	}
}
