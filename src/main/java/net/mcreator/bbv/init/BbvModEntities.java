/*
 * Declares the mod's entity types in a deferred registry under the "bbv" namespace and connects
 * them to two mod-bus events. Each static holder comes from register, which delays building the
 * type until the registry asks for it. The spawn placement handler passes the event to each entity
 * class's own init. The attribute handler resolves the holders and pairs each type with the
 * attribute set its class builds, so it depends on entity type registration having already run.
 */
package net.mcreator.bbv.init;

import net.mcreator.bbv.entity.CrystalEntity;
import net.mcreator.bbv.entity.EyeofenderentityEntity;
import net.mcreator.bbv.entity.FireEntity;
import net.mcreator.bbv.entity.FireballEntity;
import net.mcreator.bbv.entity.FireballfallEntity;
import net.mcreator.bbv.entity.PLAYERPLACEDCrystalEntity;
import net.mcreator.bbv.entity.PlanetEntity;
import net.mcreator.bbv.entity.PortalEntity;
import net.mcreator.bbv.entity.TheEnderDragonEntity;
import net.mcreator.bbv.entity.TheEnderDragonoverworldEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Listens on the mod event bus, where both the spawn placement and the attribute creation events
 * below are posted.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class BbvModEntities {
	/**
	 * Holds the entity types declared below; its entries only come into being once this register
	 * is attached to an event bus and the entity type registry event runs.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "bbv");
	/**
	 * sized takes width then height, so the crystal's box is 1 wide by 1.8 tall;
	 * setUpdateInterval(3) sends position updates every third tick instead of every tick.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<CrystalEntity>> CRYSTAL = register("crystal",
			EntityType.Builder.<CrystalEntity>of(CrystalEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).fireImmune().sized(1f, 1.8f));
	/**
	 * A tracking range of 1000, against 64 for most types here, lets clients keep tracking the
	 * dragon from much farther away.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<TheEnderDragonEntity>> THE_ENDER_DRAGON = register("the_ender_dragon",
			EntityType.Builder.<TheEnderDragonEntity>of(TheEnderDragonEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(1000)
					.setUpdateInterval(3).fireImmune().sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<FireballEntity>> FIREBALL = register("fireball",
			EntityType.Builder.<FireballEntity>of(FireballEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).fireImmune().sized(2f, 2f));
	public static final DeferredHolder<EntityType<?>, EntityType<PLAYERPLACEDCrystalEntity>> PLAYERPLACED_CRYSTAL = register("playerplaced_crystal",
			EntityType.Builder.<PLAYERPLACEDCrystalEntity>of(PLAYERPLACEDCrystalEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).fireImmune().sized(0.6f, 1.8f));
	/**
	 * The only MISC type here: it updates every tick, is not fire-immune, and appears in neither
	 * event handler below.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<FireEntity>> FIRE = register("fire",
			EntityType.Builder.<FireEntity>of(FireEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<TheEnderDragonoverworldEntity>> THE_ENDER_DRAGONOVERWORLD = register("the_ender_dragonoverworld",
			EntityType.Builder.<TheEnderDragonoverworldEntity>of(TheEnderDragonoverworldEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(1000).setUpdateInterval(3).fireImmune().sized(2f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<PlanetEntity>> PLANET = register("planet",
			EntityType.Builder.<PlanetEntity>of(PlanetEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<PortalEntity>> PORTAL = register("portal",
			EntityType.Builder.<PortalEntity>of(PortalEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).fireImmune().sized(1.8f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<FireballfallEntity>> FIREBALLFALL = register("fireballfall",
			EntityType.Builder.<FireballfallEntity>of(FireballfallEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).fireImmune().sized(2f, 2f));
	public static final DeferredHolder<EntityType<?>, EntityType<EyeofenderentityEntity>> EYEOFENDERENTITY = register("eyeofenderentity",
			EntityType.Builder.<EyeofenderentityEntity>of(EyeofenderentityEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).fireImmune().sized(0.6f, 1.8f));

	/**
	 * Captures the builder in a supplier so build runs only when the registry requests the value;
	 * the same name serves as both the registry path and the id passed to build.
	 */
	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.build(registryname));
	}

	/**
	 * Each entity class's static init sets its own spawn placement rules from the event; nine of
	 * the ten registered types are listed here.
	 */
	@SubscribeEvent
	public static void init(RegisterSpawnPlacementsEvent event) {
		CrystalEntity.init(event);
		TheEnderDragonEntity.init(event);
		FireballEntity.init(event);
		PLAYERPLACEDCrystalEntity.init(event);
		TheEnderDragonoverworldEntity.init(event);
		PlanetEntity.init(event);
		PortalEntity.init(event);
		FireballfallEntity.init(event);
		EyeofenderentityEntity.init(event);
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// get() can resolve the holder here because entity types are registered before this event
		// fires; put pairs each type with its built attribute set.
		event.put(CRYSTAL.get(), CrystalEntity.createAttributes().build());
		event.put(THE_ENDER_DRAGON.get(), TheEnderDragonEntity.createAttributes().build());
		event.put(FIREBALL.get(), FireballEntity.createAttributes().build());
		event.put(PLAYERPLACED_CRYSTAL.get(), PLAYERPLACEDCrystalEntity.createAttributes().build());
		event.put(THE_ENDER_DRAGONOVERWORLD.get(), TheEnderDragonoverworldEntity.createAttributes().build());
		event.put(PLANET.get(), PlanetEntity.createAttributes().build());
		event.put(PORTAL.get(), PortalEntity.createAttributes().build());
		event.put(FIREBALLFALL.get(), FireballfallEntity.createAttributes().build());
		event.put(EYEOFENDERENTITY.get(), EyeofenderentityEntity.createAttributes().build());
	}
}
