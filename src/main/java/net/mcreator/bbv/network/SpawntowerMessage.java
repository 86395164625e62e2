/*
 * Carries a key event from the client to the server as a custom payload made of two ints: the
 * event type, then how long the key was held in milliseconds. On the mod bus, registerMessage
 * binds the handler for play-phase packets sent from client to server only. On receipt, handleData
 * queues pressAction on the server's main thread with the sending player. Event type 0 runs
 * YepProcedure on that player's level, and other types do nothing.
 */
package net.mcreator.bbv.network;

import net.mcreator.bbv.procedures.YepProcedure;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Sent to the server when the spawntower key is pressed; the server runs pressAction for the player
 * who sent it.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record SpawntowerMessage(int eventType, int pressedms) implements CustomPacketPayload {
	public static final Type<SpawntowerMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("bbv", "key_spawntower"));
	/**
	 * Encoder and decoder must keep the same field order, eventType first and then pressedms.
	 * Swapping either side alone would mix the two values up.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SpawntowerMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SpawntowerMessage message) -> {
		buffer.writeInt(message.eventType);
		buffer.writeInt(message.pressedms);
	}, (RegistryFriendlyByteBuf buffer) -> new SpawntowerMessage(buffer.readInt(), buffer.readInt()));

	@Override
	public Type<SpawntowerMessage> type() {
		return TYPE;
	}

	public static void handleData(final SpawntowerMessage message, final IPayloadContext context) {
		// enqueueWork runs the action on the main server thread instead of the network thread, so
		// the level is only touched where the game expects it.
		context.enqueueWork(() -> pressAction(context.player(), message.eventType, message.pressedms));
	}

	/**
	 * Event type 0 is a press: it places the towers.
	 */
	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.level();
		if (type == 0) {
			YepProcedure.execute(world);
		}
	}

	@SubscribeEvent
	public static void registerMessage(RegisterPayloadHandlersEvent event) {
		// The registrar version "1" is the channel version both sides present, so a change here
		// has to ship to client and server together.
		event.registrar("1").playToServer(TYPE, STREAM_CODEC, SpawntowerMessage::handleData);
	}
}
