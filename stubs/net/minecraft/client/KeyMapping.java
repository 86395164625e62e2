// Stand-in for the host: net.minecraft.client.KeyMapping of Minecraft 1.21.1.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.fml.LogicalSide;
import net.neoforged.fml.StandInHost;

public class KeyMapping {
	private static final List<KeyMapping> ALL = new ArrayList<>();
	private final String name;
	private final int key;
	private boolean isDown;
	private int clickCount;

	public KeyMapping(String name, int keyCode, String category) {
		this.name = name;
		this.key = keyCode;
		ALL.add(this);
	}

	/** The keyboard handler's call when a key goes down or up, on the client side. */
	public static void set(int keyCode, boolean down) {
		StandInHost.runAs(LogicalSide.CLIENT, () -> {
			for (KeyMapping mapping : ALL)
				if (mapping.key == keyCode) {
					if (down)
						mapping.clickCount++;
					mapping.setDown(down);
				}
		});
	}

	public void setDown(boolean down) {
		isDown = down;
	}

	public boolean isDown() {
		return isDown;
	}

	public boolean consumeClick() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}

	public String getName() {
		return name;
	}
}
