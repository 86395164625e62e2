// Stand-in for the host: net.minecraft.server.MinecraftServer of Minecraft 1.21.1. It holds the
// overworld, the nether, the end and each dimension of the mods' data; a tick posts the tick events
// on the game bus and ticks every entity. Its world save (saveWorld) holds each level's saved data and
// each player's data by name, which a player who joins again gets back (loadPlayer).
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final RegistryAccess registryAccess = new RegistryAccess();
	private final StructureTemplateManager structureManager = new StructureTemplateManager();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final Commands commands = new Commands();
	private final PlayerList playerList = new PlayerList();
	private final CompoundTag playerData;
	private int tickCount;

	/** dimensions: the mods' data dimensions; save: a world saved by saveWorld, or an empty tag for a new world. */
	public MinecraftServer(List<ResourceLocation> dimensions, CompoundTag save) {
		List<ResourceKey<Level>> keys = new ArrayList<>(List.of(Level.OVERWORLD, Level.NETHER, Level.END));
		for (ResourceLocation id : dimensions)
			keys.add(ResourceKey.create(Registries.DIMENSION, id));
		for (ResourceKey<Level> key : keys)
			levels.put(key, new ServerLevel(this, key, save.getCompound(key.location().toString())));
		playerData = save.getCompound("players");
	}

	@Nullable
	public ServerLevel getLevel(ResourceKey<Level> key) {
		return levels.get(key);
	}

	public ServerLevel overworld() {
		return levels.get(Level.OVERWORLD);
	}

	public Iterable<ServerLevel> getAllLevels() {
		return levels.values();
	}

	public RegistryAccess registryAccess() {
		return registryAccess;
	}

	public StructureTemplateManager getStructureManager() {
		return structureManager;
	}

	public ServerAdvancementManager getAdvancements() {
		return advancements;
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	public Commands getCommands() {
		return commands;
	}

	public int getTickCount() {
		return tickCount;
	}

	public void tickServer() {
		tickCount++;
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(this));
		for (ServerLevel level : new ArrayList<>(levels.values())) {
			NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(level));
			level.tickEntities();
			NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(level));
		}
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
	}

	/** The world's saved data, by level, and the players' data, by name. */
	public CompoundTag saveWorld() {
		CompoundTag save = new CompoundTag();
		levels.forEach((key, level) -> save.put(key.location().toString(), level.getDataStorage().save()));
		getPlayers().forEach(player -> playerData.put(player.getScoreboardName(), player.saveWithoutId(new CompoundTag())));
		save.put("players", playerData.copy());
		return save;
	}

	/** A joining player gets the data saved under its name, where the world has any (the host's PlayerList.load). */
	public void loadPlayer(ServerPlayer player) {
		if (playerData.contains(player.getScoreboardName()))
			player.load(playerData.getCompound(player.getScoreboardName()));
	}

	public List<ServerPlayer> getPlayers() {
		List<ServerPlayer> players = new ArrayList<>();
		levels.values().forEach(level -> players.addAll(level.players()));
		return players;
	}
}
