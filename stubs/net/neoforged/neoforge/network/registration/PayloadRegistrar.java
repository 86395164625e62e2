// Stand-in for the host: net.neoforged.neoforge.network.registration.PayloadRegistrar of NeoForge 21.1.
package net.neoforged.neoforge.network.registration;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/**
 * Registering a type twice replaces the earlier handler here, where the host's registrar rejects
 * the duplicate.
 */
public class PayloadRegistrar {
	public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		NetworkRegistry.TO_SERVER.put(type, new NetworkRegistry.Registration<>(codec, handler));
		return this;
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		NetworkRegistry.TO_CLIENT.put(type, new NetworkRegistry.Registration<>(codec, handler));
		return this;
	}
}
