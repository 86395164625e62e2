/*
 * Tests the cutscene in bbv:endnew and the End teleport. Each test starts its own server with one
 * joined player at a chosen position. tick(n) runs n server ticks, and map variables are read from
 * the overworld's saved data. The tests pin exact tick counts, positions, game modes and effects,
 * so changing the timing or coordinates in those procedures means changing the numbers here.
 */
package net.mcreator.bbv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.bbv.entity.TheEnderDragonEntity;
import net.mcreator.bbv.network.BbvModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.StandInHost;
import org.junit.jupiter.api.Test;

class CutsceneTest {
	static final ResourceKey<Level> ENDNEW = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("bbv:endnew"));
	MinecraftServer server;
	ServerPlayer player;

	void start(ResourceKey<Level> dimension, double x, double y, double z) {
		StandInHost host = StandInHost.get();
		server = host.startServer();
		player = host.joinClient(server, dimension);
		// This teleportTo overload moves the player within the dimension it joined.
		player.teleportTo(x, y, z);
	}

	void tick(int n) {
		for (int i = 0; i < n; i++)
			server.tickServer();
	}

	BbvModVariables.MapVariables vars() {
		return BbvModVariables.MapVariables.get(server.overworld());
	}

	/**
	 * Counts dragons in bbv:endnew within 1000 blocks of the player's position, whatever dimension
	 * the player is in.
	 */
	int dragons() {
		return server.getLevel(ENDNEW).getEntitiesOfClass(TheEnderDragonEntity.class, player.getBoundingBox().inflate(1000), e -> true).size();
	}

	@Test
	void cutsceneStartsHoldsThePlayersAndReturnsThem() {
		start(ENDNEW, 5, 64, 5);
		// A second player elsewhere in bbv:endnew is caught by the cutscene too.
		ServerPlayer other = new ServerPlayer(server, server.getLevel(ENDNEW), "Other");
		other.teleportTo(100, 64, 100);
		server.getLevel(ENDNEW).addNewPlayer(other);
		// One tick with the player at (5, 64, 5) must start the cutscene, spawn one dragon and
		// blind the player.
		tick(1);
		assertTrue(vars().cutscene);
		assertEquals(1, dragons());
		assertTrue(player.hasEffect(MobEffects.BLINDNESS));
		// Moving the player before the next ticks shows the position is saved once. The saved spot
		// stays (5, 64, 5), not (1, 64, 1), and still only one dragon exists.
		player.teleportTo(1, 64, 1);
		tick(5);
		BbvModVariables.PlayerVariables saved = player.getData(BbvModVariables.PLAYER_VARIABLES);
		assertEquals(new Vec3(5, 64, 5), new Vec3(saved.peviousplayerx, saved.prevplayery, saved.prevplayz), "saved once");
		assertEquals(1, dragons());
		// Five ticks later the player is held at (3, 70, 70), spectating, invisible and
		// levitating.
		assertEquals(new Vec3(3, 70, 70), player.position());
		assertEquals(GameType.SPECTATOR, player.getGameMode());
		assertTrue(player.isInvisible());
		assertTrue(player.hasEffect(MobEffects.LEVITATION));
		// With animationframe set to 1, 169 more ticks keep the cutscene running, and the 170th
		// returns the player to the saved spot and sets playedcutsene.
		vars().animationframe = 1;
		tick(169);
		assertTrue(vars().cutscene);
		assertFalse(vars().playedcutsene);
		tick(1);
		assertEquals(new Vec3(5, 64, 5), player.position());
		assertTrue(vars().playedcutsene);
		assertFalse(vars().cutscene);
		assertEquals(GameType.SPECTATOR, player.getGameMode());
		// Game mode and effects are restored one tick after the return, for both players. The
		// second player stays at (100, 64, 100) rather than being moved to the first player's
		// saved spot.
		tick(1);
		for (ServerPlayer each : java.util.List.of(player, other)) {
			assertEquals(GameType.SURVIVAL, each.getGameMode());
			assertFalse(each.hasEffect(MobEffects.LEVITATION));
			assertFalse(each.isInvisible());
		}
		assertEquals(new Vec3(100, 64, 100), other.position());
		// With playedcutsene set, 170 further ticks must not replay the cutscene, and the player
		// stays at (5, 64, 5).
		tick(170);
		assertEquals(new Vec3(5, 64, 5), player.position());
	}

	@Test
	void nothingStartsOutsideEndnewOrFartherThan40Blocks() {
		start(Level.OVERWORLD, 5, 64, 5);
		tick(3);
		assertFalse(vars().cutscene);
		// The player is 41 blocks out along Z in bbv:endnew. Three ticks must start nothing: no
		// cutscene, no saved position, no dragon, no movement and no blindness.
		player.teleportTo(server.getLevel(ENDNEW), 0, 64, 41, 0, 0);
		tick(3);
		assertFalse(vars().cutscene);
		assertFalse(vars().hassavedplayerposition);
		assertEquals(0, dragons());
		assertEquals(new Vec3(0, 64, 41), player.position());
		assertNull(player.getEffect(MobEffects.BLINDNESS));
	}

	@Test
	void endTeleportBlindsThenMovesIntoEndnew() {
		// From (10, 64, 30) in the End, blindness comes after 1 tick. The player is still in the
		// End after 39 ticks and arrives in bbv:endnew at (44, 70, 63) on tick 40.
		start(Level.END, 10, 64, 30);
		tick(1);
		assertTrue(player.hasEffect(MobEffects.BLINDNESS));
		tick(38);
		assertEquals(Level.END, player.level().dimension());
		tick(1);
		assertEquals(ENDNEW, player.level().dimension());
		assertEquals(new Vec3(44, 70, 63), player.position());
		// Forty more ticks have no assertion, but the test still fails if the remaining work
		// throws.
		tick(40);
	}

	@Test
	void fartherThan336NothingTeleportsAndEveryPlayerTickKillsEndfire() {
		// At Z 362 the player is past the 336-block limit, so 45 ticks must bring no blindness and
		// no teleport.
		start(Level.END, 3, 64, 362);
		ServerLevel end = server.getLevel(Level.END);
		// The kill command matches any entity named endfire, and an arrow serves as that entity
		// here.
		Arrow endfire = new Arrow(EntityType.ARROW, end);
		endfire.setCustomName(Component.literal("endfire"));
		end.addFreshEntity(endfire);
		tick(45);
		assertEquals(Level.END, player.level().dimension());
		assertEquals(new Vec3(3, 64, 362), player.position());
		assertFalse(player.hasEffect(MobEffects.BLINDNESS));
		assertTrue(endfire.isRemoved());
		// Exactly one kill command is recorded per server tick: 45 ticks give 45 lines.
		assertEquals(45, end.records.stream().filter("command kill @e[name=endfire]"::equals).count());
	}
}
