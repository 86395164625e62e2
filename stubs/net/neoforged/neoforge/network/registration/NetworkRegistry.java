// Stand-in for the host: net.neoforged.neoforge.network.registration.NetworkRegistry of NeoForge 21.1.
// The client and the server share one process here: a payload is encoded, decoded and handed to the
// other side's handler at once, which runs as that side.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.LogicalSide;
import net.neoforged.fml.StandInHost;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class NetworkRegistry {
	static final Map<CustomPacketPayload.Type<?>, Registration<?>> TO_SERVER = new HashMap<>();
	static final Map<CustomPacketPayload.Type<?>, Registration<?>> TO_CLIENT = new HashMap<>();
	/** The server's player for the client of this process, and that client's own player; null when none has joined. */
	public static ServerPlayer connectedPlayer;
	public static Player clientPlayer;

	public static void toServer(CustomPacketPayload payload) {
		if (connectedPlayer != null)
			deliver(TO_SERVER, payload, connectedPlayer, LogicalSide.SERVER);
	}

	public static void toClient(ServerPlayer player, CustomPacketPayload payload) {
		if (player == connectedPlayer && clientPlayer != null)
			deliver(TO_CLIENT, payload, clientPlayer, LogicalSide.CLIENT);
	}

	@SuppressWarnings("unchecked")
	private static <T extends CustomPacketPayload> void deliver(Map<CustomPacketPayload.Type<?>, Registration<?>> handlers, T payload, Player receiver, LogicalSide side) {
		Registration<T> registration = (Registration<T>) handlers.get(payload.type());
		if (registration == null)
			throw new IllegalStateException("No handler for payload " + payload.type().id());
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
		registration.codec.encode(buffer, payload);
		T decoded = registration.codec.decode(buffer);
		StandInHost.runAs(side, () -> registration.handler.handle(decoded, () -> receiver));
	}

	record Registration<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
	}
}
