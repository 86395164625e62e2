// Stand-in for the host: net.minecraft.world.BossEvent of Minecraft 1.21.1.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

/**
 * Holds a boss bar's name, colour and overlay, with progress starting full at 1.
 */
public abstract class BossEvent {
	protected Component name;
	protected float progress = 1f;
	protected BossBarColor color;
	protected BossBarOverlay overlay;

	public BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
		this.name = name;
		this.color = color;
		this.overlay = overlay;
	}

	public Component getName() {
		return name;
	}

	public float getProgress() {
		return progress;
	}

	public void setProgress(float progress) {
		this.progress = progress;
	}

	public enum BossBarColor {
		PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE
	}

	public enum BossBarOverlay {
		PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20
	}
}
