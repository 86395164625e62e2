// Stand-in for the host: net.minecraft.server.network.ServerGamePacketListenerImpl of Minecraft 1.21.1: the server's side of a player's connection.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	public final ServerPlayer player;

	public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
		this.player = player;
	}

	/** Recorded in the player's level; the stand-in's client does not read vanilla packets. */
	public void send(Packet<?> packet) {
		player.level().record("packet to " + player.getScoreboardName() + ": " + packet.getClass().getSimpleName());
	}

	public void teleport(double x, double y, double z, float yRot, float xRot) {
		player.moveTo(x, y, z, yRot, xRot);
	}
}
