// Stand-in for the host: net.minecraft.server.level.ServerLevel of Minecraft 1.21.1. Every player in the
// level tracks every entity in it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements WorldGenLevel {
	private final MinecraftServer server;
	private final ServerChunkCache chunkSource = new ServerChunkCache();
	private final DimensionDataStorage dataStorage;
	private final List<ServerPlayer> players = new ArrayList<>();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, CompoundTag savedData) {
		super(dimension, false);
		this.server = server;
		this.dataStorage = new DimensionDataStorage(savedData);
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	@Override
	public ServerLevel getLevel() {
		return this;
	}

	@Override
	public RegistryAccess registryAccess() {
		return server.registryAccess();
	}

	public ServerChunkCache getChunkSource() {
		return chunkSource;
	}

	public StructureTemplateManager getStructureManager() {
		return server.getStructureManager();
	}

	public DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	@Override
	public List<ServerPlayer> players() {
		return players;
	}

	public int sendParticles(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		record("particles " + BuiltInRegistries.PARTICLE_TYPE.getKey(particle.getType()) + " x" + count + " at " + (int) Math.floor(x) + " " + (int) Math.floor(y) + " " + (int) Math.floor(z));
		// Returns the particle count, where the game returns how many players in range were sent
		// the particles.
		return count;
	}

	@Override
	public boolean addFreshEntity(Entity entity) {
		super.addFreshEntity(entity);
		for (ServerPlayer player : players)
			entity.startSeenByPlayer(player);
		// Always true here; the game returns false when the entity is not added, such as for a
		// duplicate UUID.
		return true;
	}

	public void addNewPlayer(ServerPlayer player) {
		players.add(player);
		super.addFreshEntity(player);
		for (Entity entity : getEntities())
			if (entity != player)
				entity.startSeenByPlayer(player);
	}

	public void removePlayerImmediately(ServerPlayer player) {
		players.remove(player);
		entities.remove(player);
		for (Entity entity : getEntities())
			entity.stopSeenByPlayer(player);
	}

	@Override
	protected void removeEntity(Entity entity) {
		super.removeEntity(entity);
		for (ServerPlayer player : players)
			entity.stopSeenByPlayer(player);
	}

	@Override
	public String toString() {
		return "ServerLevel[" + dimension().location() + "]";
	}
}
