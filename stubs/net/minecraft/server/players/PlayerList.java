// Stand-in for the host: net.minecraft.server.players.PlayerList of Minecraft 1.21.1: the view distance alone.
package net.minecraft.server.players;

public class PlayerList {
	/** In chunks; a single-player world takes it from the client's render distance, 12 by default. */
	private int viewDistance = 12;

	public int getViewDistance() {
		return viewDistance;
	}
}
