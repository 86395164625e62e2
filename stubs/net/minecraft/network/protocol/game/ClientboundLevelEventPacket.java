// Stand-in for the host: net.minecraft.network.protocol.game.ClientboundLevelEventPacket of Minecraft 1.21.1.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;

public record ClientboundLevelEventPacket(int type, BlockPos pos, int data, boolean globalEvent) implements Packet<ClientGamePacketListener> {
}
