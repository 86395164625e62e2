// Stand-in for the host: net.minecraft.network.syncher.EntityDataSerializer of Minecraft 1.21.1.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
