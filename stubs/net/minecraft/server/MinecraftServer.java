// Stand-in for the host: net.minecraft.server.MinecraftServer of Minecraft 1.21.1. One tick posts the tick events on the game bus.
package net.minecraft.server;

import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
	private int tickCount;

	public void tickServer() {
		tickCount++;
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(this));
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
	}

	public int getTickCount() {
		return tickCount;
	}
}
