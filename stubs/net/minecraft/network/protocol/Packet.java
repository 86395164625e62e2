// Stand-in for the host: net.minecraft.network.protocol.Packet of Minecraft 1.21.1.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
