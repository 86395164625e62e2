/*
 * Registers one client-side key binding and turns each fresh press into a SpawntowerMessage sent
 * to the server, plus the same press action run on the local player. A client tick listener drains
 * the binding's queued clicks.
 */
package net.mcreator.bbv.init;

import net.mcreator.bbv.network.SpawntowerMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BbvModKeyMappings {
	/**
	 * setDown runs as the key goes down or up; isDownOld keeps the previous state so only the
	 * up-to-down change acts, not repeats while held.
	 */
	public static final KeyMapping SPAWNTOWER = new KeyMapping("key.bbv.spawntower", 299, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new SpawntowerMessage(0, 0));
				// Runs the handler locally as well, with the client player and the same two zero
				// arguments the server receives.
				SpawntowerMessage.pressAction(Minecraft.getInstance().player, 0, 0);
			}
			isDownOld = isDown;
		}
	};

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(SPAWNTOWER);
	}

	@EventBusSubscriber(value = Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(ClientTickEvent.Post event) {
			// SPAWNTOWER is only polled while no screen is open.
			if (Minecraft.getInstance().screen == null) {
				// Drains pending clicks, which would otherwise pile up because presses are handled
				// in setDown rather than by reading clicks.
				SPAWNTOWER.consumeClick();
			}
		}
	}
}
