// Stand-in for the host: net.neoforged.neoforge.network.PacketDistributor of NeoForge 21.1.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class PacketDistributor {
	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		NetworkRegistry.toServer(payload);
		for (CustomPacketPayload other : payloads)
			NetworkRegistry.toServer(other);
	}

	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		NetworkRegistry.toClient(player, payload);
		for (CustomPacketPayload other : payloads)
			NetworkRegistry.toClient(player, other);
	}

	/** To every player on the server: here, the one client of this process when it has joined. */
	public static void sendToAllPlayers(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		if (NetworkRegistry.connectedPlayer != null)
			sendToPlayer(NetworkRegistry.connectedPlayer, payload, payloads);
	}
}
