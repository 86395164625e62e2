// Stand-in for the host: net.minecraft.client.multiplayer.ClientLevel of Minecraft 1.21.1: the client's copy of a level.
package net.minecraft.client.multiplayer;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	private final RegistryAccess registryAccess = new RegistryAccess();

	public ClientLevel(ResourceKey<Level> dimension) {
		super(dimension, true);
	}

	@Override
	public RegistryAccess registryAccess() {
		return registryAccess;
	}
}
