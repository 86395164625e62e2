// Stand-in for the host: net.minecraft.client.gui.components.LerpingBossEvent of Minecraft 1.21.1.
// The client's copy of a boss bar. The host eases a new progress in over 100 ms; the stand-in shows
// it at once.
package net.minecraft.client.gui.components;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class LerpingBossEvent extends BossEvent {
	public LerpingBossEvent(UUID id, Component name, float progress, BossEvent.BossBarColor color, BossEvent.BossBarOverlay overlay, boolean darkenScreen, boolean playMusic, boolean createWorldFog) {
		super(name, color, overlay);
		this.progress = progress;
	}
}
