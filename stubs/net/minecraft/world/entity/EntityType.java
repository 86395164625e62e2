// Stand-in for the host: net.minecraft.world.entity.EntityType of Minecraft 1.21.1.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.Level;

/**
 * Entity types built from a factory, a size and fire immunity, as fixed vanilla constants or
 * through the Builder. create gives null when no factory is set, as for PLAYER, and spawn places
 * the new entity at the block centre, finalizes a mob, then adds it to the level.
 */
public class EntityType<T extends Entity> {
	public static final EntityType<Entity> PLAYER = new EntityType<>(null, EntityDimensions.scalable(0.6f, 1.8f), false, "player");
	public static final EntityType<FallingBlockEntity> FALLING_BLOCK = new EntityType<>(FallingBlockEntity::new, EntityDimensions.scalable(0.98f, 0.98f), false, "falling_block");
	public static final EntityType<Arrow> ARROW = new EntityType<>(Arrow::new, EntityDimensions.scalable(0.5f, 0.5f), false, "arrow");
	public static final EntityType<ThrownPotion> POTION = new EntityType<>(ThrownPotion::new, EntityDimensions.scalable(0.25f, 0.25f), false, "potion");
	public static final EntityType<AreaEffectCloud> AREA_EFFECT_CLOUD = new EntityType<>(AreaEffectCloud::new, EntityDimensions.scalable(6f, 0.5f), true, "area_effect_cloud");
	private final EntityFactory<T> factory;
	private final EntityDimensions dimensions;
	private final boolean fireImmune;
	private final String vanillaName;

	private EntityType(EntityFactory<T> factory, EntityDimensions dimensions, boolean fireImmune, String vanillaName) {
		this.factory = factory;
		this.dimensions = dimensions;
		this.fireImmune = fireImmune;
		this.vanillaName = vanillaName;
	}

	@Nullable
	public T create(Level level) {
		return factory == null ? null : factory.create(this, level);
	}

	/** As the spawn egg and the summon command do: made, placed, set up by finalizeSpawn, then added to the level. */
	@Nullable
	public T spawn(ServerLevel level, BlockPos pos, MobSpawnType reason) {
		T entity = create(level);
		if (entity == null)
			return null;
		entity.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, level.getRandom().nextFloat() * 360f, 0);
		if (entity instanceof Mob mob) {
			mob.yHeadRot = mob.getYRot();
			mob.yBodyRot = mob.getYRot();
			mob.finalizeSpawn(level, new DifficultyInstance(), reason, null);
		}
		level.addFreshEntity(entity);
		return entity;
	}

	public EntityDimensions getDimensions() {
		return dimensions;
	}

	public boolean fireImmune() {
		return fireImmune;
	}

	public Component getDescription() {
		ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
		return Component.translatable(id == null ? "entity.minecraft." + vanillaName : "entity." + id.getNamespace() + "." + id.getPath());
	}

	@Override
	public String toString() {
		ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
		return id == null ? "minecraft:" + vanillaName : id.toString();
	}

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private EntityDimensions dimensions = EntityDimensions.scalable(0.6f, 1.8f);
		private boolean fireImmune;

		private Builder(EntityFactory<T> factory) {
			this.factory = factory;
		}

		/**
		 * The mob category is dropped in this stub; the game keeps it on the type.
		 */
		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory);
		}

		public Builder<T> sized(float width, float height) {
			dimensions = EntityDimensions.scalable(width, height);
			return this;
		}

		public Builder<T> fireImmune() {
			fireImmune = true;
			return this;
		}

		/**
		 * Ignored in this stub, like setTrackingRange and setUpdateInterval; the game keeps all
		 * three for network tracking.
		 */
		public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
			return this;
		}

		public Builder<T> setTrackingRange(int range) {
			return this;
		}

		public Builder<T> setUpdateInterval(int interval) {
			return this;
		}

		public EntityType<T> build(String id) {
			return new EntityType<>(factory, dimensions, fireImmune, id);
		}
	}
}
