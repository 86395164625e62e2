// Stand-in for the host: net.neoforged.neoforge.network.handling.IPayloadContext of NeoForge 21.1.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
	/** The sender on the server; the client's own player on the client. */
	Player player();

	/** Runs the work on the receiving side's main thread: at once here, where both sides share one. */
	default CompletableFuture<Void> enqueueWork(Runnable work) {
		work.run();
		return CompletableFuture.completedFuture(null);
	}
}
