// Stand-in for the host: net.minecraft.server.level.ServerPlayer of Minecraft 1.21.1.
package net.minecraft.server.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

/**
 * Keeps a server player's game mode, respawn point and level, with its connection and advancements
 * made in the constructor.
 */
public class ServerPlayer extends Player {
	public final MinecraftServer server;
	public ServerGamePacketListenerImpl connection;
	private final PlayerAdvancements advancements;
	private GameType gameMode = GameType.SURVIVAL;
	/**
	 * No setter exists in this stub, so the respawn dimension stays the overworld and the respawn
	 * position stays null.
	 */
	private ResourceKey<Level> respawnDimension = Level.OVERWORLD;
	@Nullable
	private BlockPos respawnPosition;

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name);
		this.server = server;
		this.connection = new ServerGamePacketListenerImpl(server, this);
		this.advancements = new PlayerAdvancements(this);
	}

	public ServerLevel serverLevel() {
		return (ServerLevel) level();
	}

	public PlayerAdvancements getAdvancements() {
		return advancements;
	}

	/**
	 * Only the field changes here; the game also updates the client and abilities when the mode
	 * changes.
	 */
	public boolean setGameMode(GameType gameMode) {
		if (this.gameMode == gameMode)
			return false;
		this.gameMode = gameMode;
		return true;
	}

	public GameType getGameMode() {
		return gameMode;
	}

	@Override
	public boolean isSpectator() {
		return gameMode == GameType.SPECTATOR;
	}

	public ResourceKey<Level> getRespawnDimension() {
		return respawnDimension;
	}

	@Nullable
	public BlockPos getRespawnPosition() {
		return respawnPosition;
	}

	/** Into another level (the player leaves its level and joins the other), then to the position. */
	public boolean teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
		if (level != level()) {
			serverLevel().removePlayerImmediately(this);
			setLevel(level);
			level.addNewPlayer(this);
		}
		moveTo(x, y, z, yRot, xRot);
		return true;
	}
}
