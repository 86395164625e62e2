// Stand-in for the host: net.minecraft.client.player.LocalPlayer of Minecraft 1.21.1.
// The client's own player. The stand-in extends Player directly (the host's AbstractClientPlayer
// between them is left out).
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	public LocalPlayer(ClientLevel level, String name) {
		super(level, name);
	}
}
