// Stand-in for the host: com.mojang.blaze3d.platform.Window of Minecraft 1.21.1.
// A window of 854 x 480 pixels (the game's default) at GUI scale 2.
package com.mojang.blaze3d.platform;

public final class Window {
	private final int width = 854;
	private final double guiScale = 2;

	public int getGuiScaledWidth() {
		return (int) Math.ceil(width / guiScale);
	}
}
