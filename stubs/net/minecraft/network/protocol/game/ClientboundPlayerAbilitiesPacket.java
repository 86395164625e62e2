// Stand-in for the host: net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket of Minecraft 1.21.1.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.player.Abilities;

public record ClientboundPlayerAbilitiesPacket(Abilities abilities) implements Packet<ClientGamePacketListener> {
}
