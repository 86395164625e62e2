// Stand-in for the host: net.neoforged.neoforge.client.event.CustomizeGuiOverlayEvent of NeoForge 21.1.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class CustomizeGuiOverlayEvent extends Event {
	private final GuiGraphics guiGraphics;

	/**
	 * Drops window and partialTick, which NeoForge keeps for getWindow and getPartialTick.
	 */
	protected CustomizeGuiOverlayEvent(Window window, GuiGraphics guiGraphics, DeltaTracker partialTick) {
		this.guiGraphics = guiGraphics;
	}

	public GuiGraphics getGuiGraphics() {
		return guiGraphics;
	}

	/** Posted on the game bus before each boss bar is drawn; cancelled, the host leaves that bar undrawn. */
	public static class BossEventProgress extends CustomizeGuiOverlayEvent implements ICancellableEvent {
		private final LerpingBossEvent bossEvent;
		private final int x;
		private final int y;

		/**
		 * Drops increment, which NeoForge keeps for getIncrement and setIncrement.
		 */
		public BossEventProgress(Window window, GuiGraphics guiGraphics, DeltaTracker partialTick, LerpingBossEvent bossEvent, int x, int y, int increment) {
			super(window, guiGraphics, partialTick);
			this.bossEvent = bossEvent;
			this.x = x;
			this.y = y;
		}

		public LerpingBossEvent getBossEvent() {
			return bossEvent;
		}

		public int getX() {
			return x;
		}

		public int getY() {
			return y;
		}
	}
}
