// Stand-in for the host: net.minecraft.world.entity.player.Abilities of Minecraft 1.21.1.
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean invulnerable;
	public boolean flying;
	public boolean mayfly;
	public boolean instabuild;
}
