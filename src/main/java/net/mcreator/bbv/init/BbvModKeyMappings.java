package net.mcreator.bbv.init;

import net.mcreator.bbv.BbvMod;
import net.mcreator.bbv.network.SpawntowerMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only, so this class is never loaded on a dedicated server.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BbvModKeyMappings {
	public static final KeyMapping SPAWNTOWER = new KeyMapping("key.bbv.spawntower", 299, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			// Acts only on the up-to-down transition, so holding the key sends one message per
			// press, not one per call.
			if (isDownOld != isDown && isDown) {
				// The server message and the local pressAction are both sent the same (0, 0)
				// arguments.
				BbvMod.PACKET_HANDLER.sendToServer(new SpawntowerMessage(0, 0));
				SpawntowerMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(SPAWNTOWER);
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			// SPAWNTOWER is only polled while f_91080_ is null.
			if (Minecraft.m_91087_().f_91080_ == null) {
				SPAWNTOWER.m_90859_();
			}
		}
	}
}
