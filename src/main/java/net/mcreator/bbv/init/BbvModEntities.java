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
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Listens on the mod event bus, where both the common setup and the attribute creation events
 * below are posted.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BbvModEntities {
	/**
	 * Entries are created lazily, so calling get() on any of them before registration has run
	 * fails.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "bbv");
	/**
	 * Each builder is held by the supplier in register and built once when registration fires,
	 * with its registry name passed in as the id.
	 */
	public static final RegistryObject<EntityType<CrystalEntity>> CRYSTAL = register("crystal",
			EntityType.Builder.<CrystalEntity>m_20704_(CrystalEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(CrystalEntity::new).m_20719_().m_20699_(1f, 1.8f));
	public static final RegistryObject<EntityType<TheEnderDragonEntity>> THE_ENDER_DRAGON = register("the_ender_dragon",
			EntityType.Builder.<TheEnderDragonEntity>m_20704_(TheEnderDragonEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(1000)
					.setUpdateInterval(3).setCustomClientFactory(TheEnderDragonEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<FireballEntity>> FIREBALL = register("fireball",
			EntityType.Builder.<FireballEntity>m_20704_(FireballEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(FireballEntity::new).m_20719_().m_20699_(2f, 2f));
	public static final RegistryObject<EntityType<PLAYERPLACEDCrystalEntity>> PLAYERPLACED_CRYSTAL = register("playerplaced_crystal",
			EntityType.Builder.<PLAYERPLACEDCrystalEntity>m_20704_(PLAYERPLACEDCrystalEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(PLAYERPLACEDCrystalEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * FIRE is the only MISC type and the only one left out of init and registerAttributes below;
	 * it also updates every tick instead of every three.
	 */
	public static final RegistryObject<EntityType<FireEntity>> FIRE = register("fire",
			EntityType.Builder.<FireEntity>m_20704_(FireEntity::new, MobCategory.MISC).setCustomClientFactory(FireEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<TheEnderDragonoverworldEntity>> THE_ENDER_DRAGONOVERWORLD = register("the_ender_dragonoverworld",
			EntityType.Builder.<TheEnderDragonoverworldEntity>m_20704_(TheEnderDragonoverworldEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(1000).setUpdateInterval(3).setCustomClientFactory(TheEnderDragonoverworldEntity::new).m_20719_().m_20699_(2f, 1.8f));
	public static final RegistryObject<EntityType<PlanetEntity>> PLANET = register("planet",
			EntityType.Builder.<PlanetEntity>m_20704_(PlanetEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(PlanetEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<PortalEntity>> PORTAL = register("portal",
			EntityType.Builder.<PortalEntity>m_20704_(PortalEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(PortalEntity::new).m_20719_().m_20699_(1.8f, 1.8f));
	public static final RegistryObject<EntityType<FireballfallEntity>> FIREBALLFALL = register("fireballfall",
			EntityType.Builder.<FireballfallEntity>m_20704_(FireballfallEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(FireballfallEntity::new).m_20719_().m_20699_(2f, 2f));
	public static final RegistryObject<EntityType<EyeofenderentityEntity>> EYEOFENDERENTITY = register("eyeofenderentity",
			EntityType.Builder.<EyeofenderentityEntity>m_20704_(EyeofenderentityEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(EyeofenderentityEntity::new).m_20719_().m_20699_(0.6f, 1.8f));

	/**
	 * Wrapping the builder in a supplier means the EntityType is built during registration, not at
	 * class load, and registryname serves as both the registry key and the builder's id.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork runs this block on the main thread once parallel setup has finished, so
		// calls that touch shared game state belong here rather than in the event body.
		event.enqueueWork(() -> {
			CrystalEntity.init();
			TheEnderDragonEntity.init();
			FireballEntity.init();
			PLAYERPLACEDCrystalEntity.init();
			TheEnderDragonoverworldEntity.init();
			PlanetEntity.init();
			PortalEntity.init();
			FireballfallEntity.init();
			EyeofenderentityEntity.init();
		});
	}

	/**
	 * Registration is complete before this event is posted, which is what makes get() valid here.
	 * Each new attribute-based type needs both a registry entry above and a matching put here.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(CRYSTAL.get(), CrystalEntity.createAttributes().m_22265_());
		event.put(THE_ENDER_DRAGON.get(), TheEnderDragonEntity.createAttributes().m_22265_());
		event.put(FIREBALL.get(), FireballEntity.createAttributes().m_22265_());
		event.put(PLAYERPLACED_CRYSTAL.get(), PLAYERPLACEDCrystalEntity.createAttributes().m_22265_());
		event.put(THE_ENDER_DRAGONOVERWORLD.get(), TheEnderDragonoverworldEntity.createAttributes().m_22265_());
		event.put(PLANET.get(), PlanetEntity.createAttributes().m_22265_());
		event.put(PORTAL.get(), PortalEntity.createAttributes().m_22265_());
		event.put(FIREBALLFALL.get(), FireballfallEntity.createAttributes().m_22265_());
		event.put(EYEOFENDERENTITY.get(), EyeofenderentityEntity.createAttributes().m_22265_());
	}
}
