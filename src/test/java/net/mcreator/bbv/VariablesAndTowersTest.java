/*
 * Tests the mod's map and player variables and its dragon towers. Map variables set on the server
 * must reach the client after syncData, survive a save and reload, and read the same in the
 * overworld and the End. Player variables must reach their player's client and be saved with the
 * player. The spawntower key, pressed in the End, must pick eight tower heights, place the towers
 * on the next server tick and do nothing a second time. The two tower features must only place
 * from a certain distance out.
 */
package net.mcreator.bbv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.bbv.init.BbvModBlocks;
import net.mcreator.bbv.init.BbvModFeatures;
import net.mcreator.bbv.network.BbvModVariables;
import net.mcreator.bbv.world.features.configurations.StructureFeatureConfiguration;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.neoforged.fml.StandInHost;
import org.junit.jupiter.api.Test;

class VariablesAndTowersTest {
	/**
	 * One host serves every test in the class; each test starts its own server from it.
	 */
	final StandInHost host = StandInHost.get();

	@Test
	void mapVariablesReachTheClientAndSurviveAReload() {
		MinecraftServer server = host.startServer();
		ServerPlayer player = host.joinClient(server, Level.OVERWORLD);
		BbvModVariables.MapVariables vars = BbvModVariables.MapVariables.get(player.level());
		vars.forevervar = 42;
		vars.cutscene = true;
		// Without this call the client would still hold the old values; it pushes both changes to
		// the joined client.
		vars.syncData(player.level());
		BbvModVariables.MapVariables client = BbvModVariables.MapVariables.get(Minecraft.getInstance().level);
		assertEquals(42, client.forevervar);
		assertTrue(client.cutscene);
		// saveWorld hands the saved data to a new server. The value set through the overworld is
		// read back through the End, so the map variables are the same for every dimension.
		MinecraftServer reloaded = host.startServer(server.saveWorld());
		assertEquals(42, BbvModVariables.MapVariables.get(reloaded.getLevel(Level.END)).forevervar);
		assertTrue(BbvModVariables.MapVariables.get(reloaded.overworld()).cutscene);
	}

	@Test
	void playerVariablesReachThatPlayerAndAreSavedWithIt() {
		MinecraftServer server = host.startServer();
		ServerPlayer player = host.joinClient(server, Level.OVERWORLD);
		BbvModVariables.PlayerVariables vars = player.getData(BbvModVariables.PLAYER_VARIABLES);
		vars.endislandmultiplier = 3;
		vars.prevplayery = 70;
		// Sends only this player's variables to their client, where endislandmultiplier then reads
		// 3.
		vars.syncPlayerVariables(player);
		assertEquals(3, Minecraft.getInstance().player.getData(BbvModVariables.PLAYER_VARIABLES).endislandmultiplier);
		ServerPlayer loaded = new ServerPlayer(server, server.overworld(), "Dev");
		// A new player loaded from the saved tag gets back both values, so the variables are
		// stored in the player's own data.
		loaded.load(player.saveWithoutId(new CompoundTag()));
		assertEquals(70, loaded.getData(BbvModVariables.PLAYER_VARIABLES).prevplayery);
		assertEquals(3, loaded.getData(BbvModVariables.PLAYER_VARIABLES).endislandmultiplier);
	}

	@Test
	void aPlayerJoiningALoadedWorldHasTheSavedVariablesOnTheClientAtOnce() {
		MinecraftServer server = host.startServer();
		ServerPlayer player = host.joinClient(server, Level.OVERWORLD);
		BbvModVariables.MapVariables vars = BbvModVariables.MapVariables.get(player.level());
		// The sync happens before the values change, so the client can only see them through the
		// join after the reload; setDirty marks the map data to be written when the world is
		// saved.
		vars.syncData(player.level());
		vars.alreadyspawnedtowers = true;
		vars.t1 = 55;
		vars.setDirty();
		BbvModVariables.PlayerVariables playerVars = player.getData(BbvModVariables.PLAYER_VARIABLES);
		playerVars.peviousplayerx = 12;
		playerVars.prevplayery = 70;
		playerVars.prevplayz = -8;
		// No sync call follows this join; the saved map and player variables must already be on
		// the client when it returns.
		host.joinClient(host.startServer(server.saveWorld()), Level.OVERWORLD);
		BbvModVariables.MapVariables client = BbvModVariables.MapVariables.get(Minecraft.getInstance().level);
		assertTrue(client.alreadyspawnedtowers);
		assertEquals(55, client.t1);
		BbvModVariables.PlayerVariables clientPlayerVars = Minecraft.getInstance().player.getData(BbvModVariables.PLAYER_VARIABLES);
		assertEquals(List.of(12.0, 70.0, -8.0), List.of(clientPlayerVars.peviousplayerx, clientPlayerVars.prevplayery, clientPlayerVars.prevplayz));
	}

	@Test
	void spawntowerKeyPlacesTheEightTowersOnce() {
		MinecraftServer server = host.startServer();
		ServerPlayer player = host.joinClient(server, Level.END);
		ServerLevel level = player.serverLevel();
		// Each element of the tower-height array must be a whole number from 50 to 64.
		press();
		BbvModVariables.MapVariables vars = BbvModVariables.MapVariables.get(level);
		double[] t = { vars.t1, vars.t2, vars.t3, vars.t4, vars.t5, vars.t6, vars.t7, vars.t8 };
		for (double height : t)
			assertTrue(height >= 50 && height <= 64 && height == Math.floor(height), "height " + height);
		assertTrue(vars.alreadyspawnedtowers);
		// The heights are chosen and the towers marked as spawned when the key is handled, but the
		// lines flag only turns on once a server tick has placed the towers.
		assertFalse(vars.renderlinestrue);
		server.tickServer();
		// Tower i sits at spots[i] with height t(i+1), so the first, at 70,70, uses t1; the
		// recorded order must follow t1 to t8.
		int[][] spots = { { 70, 70 }, { -70, 70 }, { 70, -70 }, { -70, -70 }, { -120, 0 }, { 0, -120 }, { 0, 120 }, { 120, 0 } };
		List<String> towers = level.records.stream().filter(r -> r.startsWith("structure bbv:dragontower ")).toList();
		for (int i = 0; i < 8; i++)
			assertEquals("structure bbv:dragontower at " + spots[i][0] + " " + (int) t[i] + " " + spots[i][1], towers.get(i));
		assertTrue(vars.renderlinestrue);
		// Placing the towers also puts the block tick updater at the world origin.
		assertTrue(level.getBlockState(BlockPos.ZERO).is(BbvModBlocks.BLOCKTICKUPDATER.get()));
		// A second press places nothing, the count of structures stays at 8, and t1 keeps its
		// first value.
		press();
		server.tickServer();
		assertEquals(8, level.records.stream().filter(r -> r.startsWith("structure")).count());
		assertEquals(t[0], vars.t1);
	}

	private void press() {
		// Presses and releases key code 299 at once; the client tick that follows is what handles
		// the press.
		net.minecraft.client.KeyMapping.set(299, true);
		net.minecraft.client.KeyMapping.set(299, false);
		host.tickClient();
	}

	@Test
	void towerFeaturesPlaceOnlyFromFortyFiveBlocksOut() {
		ServerLevel level = host.startServer().getLevel(Level.END);
		for (Feature<?> feature : List.of(BbvModFeatures.TOWER.get(), BbvModFeatures.TOWER_2.get())) {
			@SuppressWarnings("unchecked")
			ConfiguredFeature<StructureFeatureConfiguration, ?> tower = new ConfiguredFeature<>((Feature<StructureFeatureConfiguration>) feature,
					new StructureFeatureConfiguration(ResourceLocation.parse("bbv:dragontower")));
			assertTrue(tower.place(level, level.getChunkSource().getGenerator(), level.getRandom(), new BlockPos(27, 5, 36)));
			assertFalse(tower.place(level, level.getChunkSource().getGenerator(), level.getRandom(), new BlockPos(10, 200, 10)));
		}
		// Only the two placements at 27,5,36 are recorded; the refused ones leave no record.
		assertEquals(List.of("structure bbv:dragontower at 27 5 36", "structure bbv:dragontower at 27 5 36"), level.records);
	}
}
