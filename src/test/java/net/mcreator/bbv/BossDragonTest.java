/*
 * Tests the End boss dragon, its crystals and the mod's registrations on a host that starts a
 * server and joins one client player into the End. Each test instance builds its own fields in
 * declaration order, and the map variables are taken from the joined player's level. The tests
 * drive fights by calling tickServer directly. They then check synced entity data, the map
 * variables, and level.records, a list of text lines for the structures, particles, sounds,
 * messages and commands the level saw. Many tests set map variables or entity data before
 * summoning or ticking, because the dragon's procedures read them on the next call.
 */
package net.mcreator.bbv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.KeyMapping;
import net.minecraft.world.phys.Vec3;

import net.mcreator.bbv.entity.CrystalEntity;
import net.mcreator.bbv.entity.PLAYERPLACEDCrystalEntity;
import net.mcreator.bbv.entity.TheEnderDragonEntity;
import net.mcreator.bbv.init.BbvModBlocks;
import net.mcreator.bbv.init.BbvModEntities;
import net.mcreator.bbv.network.BbvModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.neoforged.fml.StandInHost;
import net.neoforged.neoforge.common.NeoForgeMod;
import org.junit.jupiter.api.Test;

class BossDragonTest {
	final StandInHost host = StandInHost.get();
	final MinecraftServer server = host.startServer();
	final ServerPlayer player = host.joinClient(server, Level.END);
	final ServerLevel level = player.serverLevel();
	final BbvModVariables.MapVariables vars = BbvModVariables.MapVariables.get(level);

	TheEnderDragonEntity summonDragon() {
		// Summons at (5, 80, 5) with the spawn-egg spawn type. The summon logic moves the dragon,
		// so callers find it at (0, 140, 20), as summoningSetsUpTheFightAndItsCrystals checks.
		return BbvModEntities.THE_ENDER_DRAGON.get().spawn(level, new BlockPos(5, 80, 5), MobSpawnType.SPAWN_EGG);
	}

	@Test
	void loadingRegistersEntityTypesItemsAndAttributes() {
		// Exact counts of the mod's entries as ModLoadTest.bbv returns them. Adding or removing an
		// entity type or an item means changing 10 or 15 here.
		assertEquals(10, ModLoadTest.bbv(BuiltInRegistries.ENTITY_TYPE).size());
		assertEquals(15, ModLoadTest.bbv(BuiltInRegistries.ITEM).size());
		// Every entity type in the game must have default attributes, except the mod's FIRE
		// entity, which must have none. The message names the type that fails.
		for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE)
			assertEquals(type != BbvModEntities.FIRE.get(), DefaultAttributes.getSupplier(type) != null, type.toString());
		// The summoned dragon's base values are pinned: 1000 max health, which later tests rely
		// on, and armor of exactly 0.4.
		assertEquals(1000, DefaultAttributes.getSupplier(BbvModEntities.THE_ENDER_DRAGON.get()).getBaseValue(Attributes.MAX_HEALTH));
		assertEquals(0.4, DefaultAttributes.getSupplier(BbvModEntities.THE_ENDER_DRAGON.get()).getBaseValue(Attributes.ARMOR));
	}

	@Test
	void blocksGoIntoTheirCreativeTabs() {
		// Each tab must hold exactly these items in this order, so moving a block into or out of
		// one of these tabs breaks the check.
		assertEquals(List.of(BbvModBlocks.YES.get().asItem()), host.creativeTabs.get(CreativeModeTabs.COMBAT).displayItems);
		assertEquals(List.of(BbvModBlocks.DRYENDSTONE.get().asItem()), host.creativeTabs.get(CreativeModeTabs.BUILDING_BLOCKS).displayItems);
		List<Item> natural = host.creativeTabs.get(CreativeModeTabs.NATURAL_BLOCKS).displayItems;
		assertEquals(List.of(BbvModBlocks.ENDGRASS_1.get().asItem(), BbvModBlocks.ENDGRASS_2.get().asItem(), BbvModBlocks.ENDGRASS_3.get().asItem()), natural);
	}

	@Test
	void summoningSetsUpTheFightAndItsCrystals() {
		// The checks below match these values: the crystals at Y 101 and Y 115 sit 51 above t1 and
		// t8, and the tower is recorded at Y 30, the value of forevervar. dragondead is set so the
		// summon can be seen clearing it.
		vars.dragondead = true;
		vars.forevervar = 30;
		vars.t1 = 50;
		vars.t8 = 64;
		TheEnderDragonEntity dragon = summonDragon();
		assertEquals(List.of(0.0, 140.0, 20.0), List.of(dragon.getX(), dragon.getY(), dragon.getZ()));
		assertTrue(dragon.getEntityData().get(TheEnderDragonEntity.DATA_dive));
		assertTrue(level.records.contains("structure bbv:dragontower_2 at 0 30 0"));
		// The client's copy of the map variables must also show dragondead cleared, so the change
		// has to be synced out.
		assertFalse(BbvModVariables.MapVariables.get(net.minecraft.client.Minecraft.getInstance().level).dragondead);
		// One server tick runs before the crystals are counted within 1000 blocks of the dragon.
		server.tickServer();
		List<CrystalEntity> crystals = level.getEntitiesOfClass(CrystalEntity.class, dragon.getBoundingBox().inflate(1000), e -> true);
		assertEquals(8, crystals.size());
		assertTrue(crystals.stream().anyMatch(c -> c.getX() == 70.5 && c.getY() == 101 && c.getZ() == 70.5));
		assertTrue(crystals.stream().anyMatch(c -> c.getX() == 120.5 && c.getY() == 115 && c.getZ() == 0.5));
		// A second summon while eight crystals already stand must not add more, so the count stays
		// at 8 after its tick.
		summonDragon();
		server.tickServer();
		assertEquals(8, level.getEntitiesOfClass(CrystalEntity.class, dragon.getBoundingBox().inflate(1000), e -> true).size());
	}

	@Test
	void theFightRunsEachTick() {
		TheEnderDragonEntity dragon = summonDragon();
		// From 500 health and 3 destroyed crystals, one tick must leave health at 501 and reset
		// the destroyed count to 0.
		dragon.setHealth(500);
		vars.amountofcrystalsdestroyed = 3;
		server.tickServer();
		assertEquals(501, dragon.getHealth());
		assertEquals(0, vars.amountofcrystalsdestroyed);
		// In phase 1, with all 8 crystals counted as destroyed and the dragon at Y 100, one tick
		// must move it to phase 3 and set dive.
		dragon.getEntityData().set(TheEnderDragonEntity.DATA_phase, 1);
		vars.amountofcrystalsdestroyed = 8;
		dragon.setPos(5, 100, 5);
		server.tickServer();
		assertEquals(3, dragon.getEntityData().get(TheEnderDragonEntity.DATA_phase));
		assertTrue(dragon.getEntityData().get(TheEnderDragonEntity.DATA_dive));
	}

	@Test
	void theDragonFliesBackTowardPatrolHeightFromAboveAndBelow() {
		TheEnderDragonEntity dragon = summonDragon();
		dragon.getEntityData().set(TheEnderDragonEntity.DATA_dive, false);
		dragon.getEntityData().set(TheEnderDragonEntity.DATA_phase, 1);
		dragon.getEntityData().set(TheEnderDragonEntity.DATA_randomattackdelay, true);
		// Y 169 and Y 109 lie on either side of the height the dragon returns to. The vertical
		// velocity must point back toward that height whether or not isattackingplayer is set.
		for (boolean chasing : List.of(false, true)) {
			dragon.getEntityData().set(TheEnderDragonEntity.DATA_isattackingplayer, chasing);
			dragon.setPos(60, 169, 60);
			server.tickServer();
			assertTrue(dragon.getDeltaMovement().y < 0, "above: " + chasing);
			dragon.setPos(60, 109, 60);
			server.tickServer();
			assertTrue(dragon.getDeltaMovement().y > 0, "below: " + chasing);
		}
	}

	@Test
	void aMiddleAttackDuringAChaseLeavesTheNextChaseToTheRandomTimer() {
		player.setPos(3, 64, 400);
		TheEnderDragonEntity dragon = summonDragon();
		dragon.getEntityData().set(TheEnderDragonEntity.DATA_dive, false);
		dragon.getEntityData().set(TheEnderDragonEntity.DATA_phase, 1);
		dragon.getEntityData().set(TheEnderDragonEntity.DATA_randomattackdelay, true);
		dragon.getEntityData().set(TheEnderDragonEntity.DATA_isattackingplayer, true);
		// With 4 crystals destroyed and the dragon at (0, 139, 0), one tick must turn a running
		// chase into the middle attack, setting attackmiddel and clearing isattackingplayer.
		vars.amountofcrystalsdestroyed = 4;
		dragon.setPos(0, 139, 0);
		server.tickServer();
		assertTrue(dragon.getEntityData().get(TheEnderDragonEntity.DATA_attackmiddel));
		assertFalse(dragon.getEntityData().get(TheEnderDragonEntity.DATA_isattackingplayer));
		// The chase must come back within 900 ticks from the dragon's own timer, since the test
		// sets nothing further.
		int tick = 0;
		while (!dragon.getEntityData().get(TheEnderDragonEntity.DATA_isattackingplayer) && tick++ < 900)
			server.tickServer();
		assertTrue(dragon.getEntityData().get(TheEnderDragonEntity.DATA_isattackingplayer));
	}

	@Test
	void aDragonWithNoPlayerLeftNearbyKeepsTicking() {
		TheEnderDragonEntity dragon = summonDragon();
		dragon.getEntityData().set(TheEnderDragonEntity.DATA_dive, false);
		// The ground fight in phase 0, with every player in another dimension.
		player.teleportTo(server.overworld(), 0, 64, 0, 0, 0);
		// Three ticks with no player in the End must run without error.
		for (int i = 0; i < 3; i++)
			server.tickServer();
		// A bite starts while the player stands next to the dragon, who is gone when it lands.
		player.teleportTo(level, 5, 140, 25, 0, 0);
		// The player at (5, 140, 25) is about 7 blocks from the dragon at (0, 140, 20). With
		// attackdelay set, this tick must start the bite.
		dragon.getEntityData().set(TheEnderDragonEntity.DATA_attackdelay, true);
		server.tickServer();
		assertTrue(dragon.getEntityData().get(TheEnderDragonEntity.DATA_isbiting));
		player.teleportTo(server.overworld(), 0, 64, 0, 0, 0);
		// Twenty ticks with no player left must end the bite and clear isbiting rather than throw
		// or leave it set.
		for (int i = 0; i < 20; i++)
			server.tickServer();
		assertFalse(dragon.getEntityData().get(TheEnderDragonEntity.DATA_isbiting));
		// A hit drawn on the ground in phase 3 just before the player left.
		dragon.getEntityData().set(TheEnderDragonEntity.DATA_phase, 3);
		// Attack type 5 in phase 3 must still start the ground attack on the next tick, with no
		// player in the dimension.
		dragon.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 5);
		server.tickServer();
		assertTrue(dragon.getEntityData().get(TheEnderDragonEntity.DATA_isattackingground));
	}

	@Test
	void hurtRefusesTheListedDamageAndTheBarFollowsHealth() {
		TheEnderDragonEntity dragon = summonDragon();
		// Each listed type, including NeoForge's poison damage, must be refused, so hurt returns
		// false. The message names the type that got through.
		for (ResourceKey<DamageType> refused : List.of(DamageTypes.IN_FIRE, DamageTypes.FALL, DamageTypes.CACTUS, DamageTypes.DROWN, DamageTypes.LIGHTNING_BOLT, DamageTypes.EXPLOSION,
				DamageTypes.PLAYER_EXPLOSION, DamageTypes.TRIDENT, DamageTypes.FALLING_ANVIL, DamageTypes.DRAGON_BREATH, DamageTypes.WITHER, DamageTypes.WITHER_SKULL, NeoForgeMod.POISON_DAMAGE))
			assertFalse(dragon.hurt(new DamageSource(level.holderOrThrow(refused)), 10), refused.toString());
		// Generic damage whose direct entity is a thrown potion or an effect cloud is refused too.
		// After all of these, health is still the full 1000.
		for (EntityType<? extends Entity> thrown : List.of(EntityType.POTION, EntityType.AREA_EFFECT_CLOUD))
			assertFalse(dragon.hurt(new DamageSource(level.holderOrThrow(DamageTypes.GENERIC), thrown.create(level), null), 10));
		assertEquals(1000, dragon.getHealth());
		// 750 damage out of 1000 leaves 250. After one server AI step, the bar must read 0.25 and
		// list this player as its only viewer.
		assertTrue(dragon.hurt(new DamageSource(level.holderOrThrow(DamageTypes.MOB_ATTACK), player), 750));
		dragon.customServerAiStep();
		net.minecraft.server.level.ServerBossEvent bar = bossBar(dragon);
		assertEquals(0.25f, bar.getProgress());
		assertEquals(List.of(player), List.copyOf(bar.getPlayers()));
	}

	static net.minecraft.server.level.ServerBossEvent bossBar(Entity entity) {
		try {
			// Reads a field named bossInfo declared on the entity's own class. Renaming it or
			// moving it to a superclass makes getDeclaredField throw, and the catch turns that
			// into an assertion failure.
			java.lang.reflect.Field field = entity.getClass().getDeclaredField("bossInfo");
			field.setAccessible(true);
			return (net.minecraft.server.level.ServerBossEvent) field.get(entity);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	void deathByAPlayerEndsTheFight() {
		// Loads the kill_dragon advancement with a killed_dragon criterion so the test can see the
		// death grant it to the player.
		server.getAdvancements().load(ResourceLocation.parse("minecraft:end/kill_dragon"), List.of("killed_dragon"));
		TheEnderDragonEntity dragon = summonDragon();
		player.setPos(0, 140, 30);
		// Records are cleared so the checks below see only what this death produced.
		level.records.clear();
		// 2000 damage is twice the dragon's 1000 max health, so this one call kills it and removes
		// it.
		dragon.hurt(new DamageSource(level.holderOrThrow(DamageTypes.MOB_ATTACK), player), 2000);
		assertTrue(dragon.isRemoved());
		// Particles and sound are recorded at (0, 140, 20), where the summon placed the dragon.
		assertTrue(level.records.contains("particles minecraft:dragon_breath x100 at 0 140 20"));
		assertTrue(level.records.contains("sound minecraft:entity.ender_dragon.death at 0 140 20"));
		assertTrue(level.records.contains("message to Dev: DRAGON HAS BEEN SLAIN"));
		assertTrue(player.getAdvancements().getOrStartProgress(server.getAdvancements().get(ResourceLocation.parse("minecraft:end/kill_dragon"))).isDone());
		// The player must have been pushed, and any nonzero velocity passes.
		assertNotEquals(0, player.getDeltaMovement().lengthSqr());
		assertTrue(vars.globalflash);
		assertTrue(vars.dragondead);
		assertTrue(level.records.contains("structure bbv:dragontower_3 at 0 0 0"));
		// The gateway structure must appear within the 8 ticks after the death.
		for (int i = 0; i < 8; i++)
			server.tickServer();
		assertTrue(level.records.stream().anyMatch(r -> r.startsWith("structure bbv:gateway")));
	}

	@Test
	void eachDeathPlacesAGatewayAndEachRingOfEightIsWider() {
		// Each round kills a fresh dragon with 2000 damage and gives it 8 ticks. Recorded gateways
		// are then read in order: index 0 at (70, 120, 70), index 7 at (120, 120, 0), and index 15
		// at (180, 120, 0), 60 blocks farther out along X than index 7.
		for (int death = 0; death < 15; death++) {
			summonDragon().hurt(new DamageSource(level.holderOrThrow(DamageTypes.MOB_ATTACK), player), 2000);
			for (int i = 0; i < 8; i++)
				server.tickServer();
		}
		List<String> gateways = level.records.stream().filter(r -> r.startsWith("structure bbv:gateway")).toList();
		assertEquals("structure bbv:gateway at 70 120 70", gateways.get(0));
		assertEquals("structure bbv:gateway at 120 120 0", gateways.get(7));
		assertEquals("structure bbv:gateway at 180 120 0", gateways.get(15));
	}

	@Test
	void clientTicksAndKeysQueueNoServerWork() {
		Minecraft mc = Minecraft.getInstance();
		// The towers stand already, and the client's copy has not heard of it.
		vars.alreadyspawnedtowers = true;
		TheEnderDragonEntity clientDragon = BbvModEntities.THE_ENDER_DRAGON.get().create(mc.level);
		mc.level.addFreshEntity(clientDragon);
		// Key code 299 is pressed and released, then five client ticks run. Nothing the client did
		// may change its dragon's saved data or its player's position over the next 60 server
		// ticks.
		KeyMapping.set(299, true);
		KeyMapping.set(299, false);
		for (int i = 0; i < 5; i++)
			host.tickClient();
		CompoundTag dragonData = clientDragon.saveWithoutId(new CompoundTag());
		Vec3 clientPosition = mc.player.position();
		for (int i = 0; i < 60; i++)
			server.tickServer();
		assertEquals(dragonData, clientDragon.saveWithoutId(new CompoundTag()));
		assertEquals(clientPosition, mc.player.position());
		// The block at the origin in the client level must not have become the tick-updater block.
		assertFalse(mc.level.getBlockState(BlockPos.ZERO).is(BbvModBlocks.BLOCKTICKUPDATER.get()));
		// The server's own player went through the End teleport's queued work.
		assertEquals(ResourceLocation.parse("bbv:endnew"), player.level().dimension().location());
	}

	@Test
	void savedDataSurvivesALoadAndMissingKeysKeepDefaults() {
		TheEnderDragonEntity dragon = summonDragon();
		dragon.getEntityData().set(TheEnderDragonEntity.DATA_phase, 3);
		dragon.getEntityData().set(TheEnderDragonEntity.DATA_dragonattackair, 7);
		dragon.getEntityData().set(TheEnderDragonEntity.DATA_roar2, true);
		// The save must hold exactly 26 keys starting with "Data", so adding or dropping a saved
		// field changes this count.
		CompoundTag saved = dragon.saveWithoutId(new CompoundTag());
		assertEquals(26, saved.getAllKeys().stream().filter(k -> k.startsWith("Data")).count());
		// With Datadive removed, loading must leave the loaded entity's own value alone. dive was
		// set to true before load and must still be true.
		saved.remove("Datadive");
		TheEnderDragonEntity loaded = BbvModEntities.THE_ENDER_DRAGON.get().create(level);
		loaded.getEntityData().set(TheEnderDragonEntity.DATA_dive, true);
		loaded.load(saved);
		assertEquals(3, loaded.getEntityData().get(TheEnderDragonEntity.DATA_phase));
		assertEquals(7, loaded.getEntityData().get(TheEnderDragonEntity.DATA_dragonattackair));
		assertTrue(loaded.getEntityData().get(TheEnderDragonEntity.DATA_roar2));
		assertTrue(loaded.getEntityData().get(TheEnderDragonEntity.DATA_dive));
	}

	@Test
	void destroyingACrystalCountsIt() {
		// A crystal at (70, 100, 70) takes 100 damage from the player. That must raise the
		// destroyed count from 2 to 3, both on the server and in the client's copy.
		CrystalEntity crystal = BbvModEntities.CRYSTAL.get().spawn(level, new BlockPos(70, 100, 70), MobSpawnType.MOB_SUMMONED);
		vars.amountofcrystalsdestroyed = 2;
		crystal.hurt(new DamageSource(level.holderOrThrow(DamageTypes.MOB_ATTACK), player), 100);
		assertEquals(3, vars.amountofcrystalsdestroyed);
		assertEquals(3, BbvModVariables.MapVariables.get(net.minecraft.client.Minecraft.getInstance().level).amountofcrystalsdestroyed);
	}

	@Test
	void fourPlayerPlacedCrystalsBringTheDragonBack() {
		vars.dragondead = true;
		vars.forevervar = 10;
		player.setPos(0, 16, 4);
		// The four spots lie 4 blocks from (-1, 4) in each compass direction, at Y 16, next to the
		// player at (0, 16, 4).
		int[][] spots = { { 3, 4 }, { -5, 4 }, { -1, 8 }, { -1, 0 } };
		// Each round first discards every player-placed crystal within 50 blocks. Three crystals
		// must not bring the dragon back, and four must.
		for (int count = 3; count <= 4; count++) {
			level.getEntitiesOfClass(PLAYERPLACEDCrystalEntity.class, player.getBoundingBox().inflate(50), e -> true).forEach(Entity::discard);
			for (int i = 0; i < count; i++)
				BbvModEntities.PLAYERPLACED_CRYSTAL.get().spawn(level, BlockPos.ZERO, MobSpawnType.MOB_SUMMONED).setPos(spots[i][0], 16, spots[i][1]);
			server.tickServer();
			assertEquals(count == 4, level.records.contains("message to Dev: THE DRAGON HAS RISEN"));
		}
		// After the revival, the crystals are gone and exactly one dragon exists within 1000
		// blocks.
		assertTrue(level.getEntitiesOfClass(PLAYERPLACEDCrystalEntity.class, player.getBoundingBox().inflate(50), e -> true).isEmpty());
		assertEquals(1, level.getEntitiesOfClass(TheEnderDragonEntity.class, player.getBoundingBox().inflate(1000), e -> true).size());
	}
}
