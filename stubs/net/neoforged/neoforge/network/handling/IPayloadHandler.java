// Stand-in for the host: net.neoforged.neoforge.network.handling.IPayloadHandler of NeoForge 21.1.
package net.neoforged.neoforge.network.handling;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public interface IPayloadHandler<T extends CustomPacketPayload> {
	void handle(T payload, IPayloadContext context);
}
