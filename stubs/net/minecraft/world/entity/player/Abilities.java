// Stand-in for the host: net.minecraft.world.entity.player.Abilities of Minecraft 1.21.1 (sent to the client; nothing reads them here).
package net.minecraft.world.entity.player;

public class Abilities {
}
