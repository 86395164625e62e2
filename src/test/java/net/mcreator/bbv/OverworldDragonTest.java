/*
 * Tests the overworld Ender dragon in a running server, with a player joined in the overworld 30
 * blocks along z from the dragon. start() sets the shared level, player and dragon fields, and
 * every test calls it first. The tests cover how hits are counted and which damage is refused, the
 * boss bar, the attack and breath cycle driven by the synced data, death and its effects, and
 * saving and loading the seven synced values. hits() and tick() read the counter and advance the
 * server.
 */
package net.mcreator.bbv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.bbv.entity.TheEnderDragonoverworldEntity;
import net.mcreator.bbv.init.BbvModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.Level;
import net.neoforged.fml.StandInHost;
import org.junit.jupiter.api.Test;

class OverworldDragonTest {
	/**
	 * Set by start(); none of these fields hold a value until it has run.
	 */
	ServerLevel level;
	ServerPlayer player;
	TheEnderDragonoverworldEntity dragon;

	void start() {
		StandInHost host = StandInHost.get();
		MinecraftServer server = host.startServer();
		level = server.overworld();
		player = host.joinClient(server, Level.OVERWORLD);
		player.teleportTo(0, 100, 30);
		// The dragon spawns at 0,100,0 and the player stands at 0,100,30, so the player lies
		// straight along +z from it.
		dragon = BbvModEntities.THE_ENDER_DRAGONOVERWORLD.get().spawn(level, new BlockPos(0, 100, 0), MobSpawnType.SPAWN_EGG);
	}

	/**
	 * Builds a damage source of the given type from the level's registry; the direct entity is
	 * what struck and the causing entity is who is to blame, and either may be null.
	 */
	DamageSource source(ResourceKey<DamageType> type, Entity direct, Entity causing) {
		return new DamageSource(level.holderOrThrow(type), direct, causing);
	}

	/**
	 * The synced count of hits the dragon credits to a player or an arrow.
	 */
	int hits() {
		return dragon.getEntityData().get(TheEnderDragonoverworldEntity.DATA_hitbyplayercounter);
	}

	void tick(int n) {
		// Ticks through the player's server, which is the server that start() launched.
		for (int i = 0; i < n; i++)
			player.server.tickServer();
	}

	@Test
	void hitsAreCountedRefusedDamageIsRefusedAndTheBossBarFollowsHealth() throws Exception {
		start();
		Arrow arrow = new Arrow(EntityType.ARROW, level);
		// A hit from the player and a hit from an arrow are each counted, so the counter reaches
		// 2.
		assertTrue(dragon.hurt(source(DamageTypes.GENERIC, player, player), 250));
		assertTrue(dragon.hurt(source(DamageTypes.GENERIC, arrow, arrow), 10));
		assertEquals(2, hits());
		// A source with no direct and no causing entity still does damage but adds no hit.
		assertTrue(dragon.hurt(source(DamageTypes.GENERIC, null, null), 10));
		assertEquals(2, hits(), "neither a player nor an arrow");
		int counted = 2;
		// Each of these ten types is refused, yet because the player is the causing entity every
		// one still adds to the counter: 2 becomes 12 after the loop.
		for (ResourceKey<DamageType> type : List.of(DamageTypes.IN_FIRE, DamageTypes.FALL, DamageTypes.CACTUS, DamageTypes.DROWN, DamageTypes.LIGHTNING_BOLT, DamageTypes.TRIDENT,
				DamageTypes.FALLING_ANVIL, DamageTypes.DRAGON_BREATH, DamageTypes.WITHER, DamageTypes.WITHER_SKULL)) {
			assertFalse(dragon.hurt(source(type, player, player), 50), type.location().toString());
			assertEquals(++counted, hits(), "counted though refused");
		}
		// A thrown potion or an effect cloud as the direct entity is refused even when the player
		// caused it.
		assertFalse(dragon.hurt(source(DamageTypes.GENERIC, new ThrownPotion(EntityType.POTION, level), player), 50));
		assertFalse(dragon.hurt(source(DamageTypes.GENERIC, new AreaEffectCloud(EntityType.AREA_EFFECT_CLOUD, level), player), 50));
		assertFalse(dragon.causeFallDamage(100, 1, source(DamageTypes.FALL, null, null)));
		// Only the three accepted hits did damage: 500 - 250 - 10 - 10 = 230.
		assertEquals(230, dragon.getHealth());
		// Gravity cannot be turned back on; the flag reads true right after it is set to false.
		dragon.setNoGravity(false);
		assertTrue(dragon.isNoGravity());
		tick(1);
		// The boss bar is a private field, so it is read by reflection; after one tick its
		// progress is health over the 500 maximum, 230/500 = 0.46.
		var bossInfo = TheEnderDragonoverworldEntity.class.getDeclaredField("bossInfo");
		bossInfo.setAccessible(true);
		assertEquals(230 / 500f, ((ServerBossEvent) bossInfo.get(dragon)).getProgress());
		// The extra ticks add no assertion; any exception thrown while they run fails the test.
		tick(100);
	}

	@Test
	void spawnTickAndDeathProceduresRunFromTheEntity() {
		start();
		// Spawning plays the dragon growl at the spawn position.
		assertTrue(level.records.contains("sound minecraft:entity.ender_dragon.growl at 0 100 0"), level.records.toString());
		float health = player.getHealth();
		tick(3);
		// For three ticks, with no hit yet taken, the dragon neither turns on the player nor hurts
		// them.
		assertFalse(dragon.getEntityData().get(TheEnderDragonoverworldEntity.DATA_SHOULDATTACKPLAYER), "calm before a hit");
		assertEquals(health, player.getHealth());
		// One point of damage from the player is enough to set both attack flags on the next tick.
		dragon.hurt(source(DamageTypes.GENERIC, player, player), 1);
		tick(1);
		assertTrue(dragon.getEntityData().get(TheEnderDragonoverworldEntity.DATA_SHOULDATTACKPLAYER));
		assertTrue(dragon.getEntityData().get(TheEnderDragonoverworldEntity.DATA_shouldattack));
		// The breath attack picks type 1 or 2, and the first breath costs the player 6 health.
		int breath = dragon.getEntityData().get(TheEnderDragonoverworldEntity.DATA_breathattacktype);
		assertTrue(breath == 1 || breath == 2, "breath " + breath);
		assertEquals(health - 6, player.getHealth());
		// The player is at +z from the dragon, so facing them puts the z part of the look vector
		// near 1.
		assertTrue(dragon.getLookAngle().z > 0.9, "faces the player");
		tick(40);
		// 40 ticks later the breath type is back to 0 and the attack flag is cleared, and no
		// second breath has landed.
		assertEquals(0, dragon.getEntityData().get(TheEnderDragonoverworldEntity.DATA_breathattacktype));
		assertFalse(dragon.getEntityData().get(TheEnderDragonoverworldEntity.DATA_shouldattack));
		assertEquals(health - 6, player.getHealth(), "no breath while the delay runs");
		tick(60);
		// The second breath, again 6 health, lands within the following 60 ticks.
		assertEquals(health - 12, player.getHealth(), "breathes again 100 ticks later");
		dragon.hurt(source(DamageTypes.GENERIC, player, player), 1000);
		// A lethal hit stores the tick count at the moment of death as the death date, then
		// records 200 dragonexplosion particles and the dragon's death sound.
		assertEquals(dragon.tickCount, dragon.getEntityData().get(TheEnderDragonoverworldEntity.DATA_deathdate));
		assertTrue(level.records.stream().anyMatch(r -> r.startsWith("particles bbv:dragonexplosion x200")), level.records.toString());
		assertTrue(level.records.stream().anyMatch(r -> r.startsWith("sound minecraft:entity.ender_dragon.death")), level.records.toString());
		tick(100);
	}

	@Test
	void aDragonHitAndKilledHurtsNoPlayerDuringItsDeathTicks() {
		start();
		float health = player.getHealth();
		dragon.hurt(source(DamageTypes.GENERIC, player, player), 1);
		dragon.hurt(source(DamageTypes.GENERIC, player, player), 1000);
		tick(19);
		assertTrue(dragon.isDeadOrDying() && !dragon.isRemoved());
		assertEquals(health, player.getHealth());
	}

	@Test
	void theSevenSyncedValuesAreSavedAndLoaded() {
		start();
		var data = dragon.getEntityData();
		data.set(TheEnderDragonoverworldEntity.DATA_breathattacktype, 2);
		data.set(TheEnderDragonoverworldEntity.DATA_hitbyplayercounter, 7);
		data.set(TheEnderDragonoverworldEntity.DATA_SHOULDATTACKPLAYER, true);
		data.set(TheEnderDragonoverworldEntity.DATA_shouldattack, true);
		data.set(TheEnderDragonoverworldEntity.DATA_backupvariblefordelay, true);
		data.set(TheEnderDragonoverworldEntity.DATA_deathdate, 42);
		data.set(TheEnderDragonoverworldEntity.DATA_walkdelay, true);
		CompoundTag tag = dragon.saveWithoutId(new CompoundTag());
		// The saved tag is made to say the dragon has gravity; the loaded copy must still report
		// no gravity.
		tag.putBoolean("NoGravity", false);
		TheEnderDragonoverworldEntity copy = BbvModEntities.THE_ENDER_DRAGONOVERWORLD.get().create(level);
		copy.load(tag);
		assertTrue(copy.isNoGravity(), "never has gravity, even as loaded");
		var loaded = copy.getEntityData();
		assertEquals(2, loaded.get(TheEnderDragonoverworldEntity.DATA_breathattacktype));
		assertEquals(7, loaded.get(TheEnderDragonoverworldEntity.DATA_hitbyplayercounter));
		assertTrue(loaded.get(TheEnderDragonoverworldEntity.DATA_SHOULDATTACKPLAYER));
		assertTrue(loaded.get(TheEnderDragonoverworldEntity.DATA_shouldattack));
		assertTrue(loaded.get(TheEnderDragonoverworldEntity.DATA_backupvariblefordelay));
		assertEquals(42, loaded.get(TheEnderDragonoverworldEntity.DATA_deathdate));
		assertTrue(loaded.get(TheEnderDragonoverworldEntity.DATA_walkdelay));
		// A key missing from the tag leaves the value the dragon has (on a new dragon, its default).
		tag.remove("Datadeathdate");
		// Load is run on the original dragon, whose death date was just set to 5 and whose walk
		// delay is still true; both survive because their keys are gone from the tag.
		tag.remove("Datawalkdelay");
		data.set(TheEnderDragonoverworldEntity.DATA_deathdate, 5);
		dragon.load(tag);
		assertEquals(5, data.get(TheEnderDragonoverworldEntity.DATA_deathdate));
		assertTrue(data.get(TheEnderDragonoverworldEntity.DATA_walkdelay));
	}
}
