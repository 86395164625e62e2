// Stand-in for the host: net.minecraft.client.DeltaTracker of Minecraft 1.21.1.
package net.minecraft.client;

public interface DeltaTracker {
	DeltaTracker ONE = runsNormally -> 1.0F;

	/** The part of a tick passed since the last one, 0 to 1. */
	float getGameTimeDeltaPartialTick(boolean runsNormally);
}
