// Stand-in for the host: net.minecraft.network.syncher.EntityDataAccessor of Minecraft 1.21.1.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
