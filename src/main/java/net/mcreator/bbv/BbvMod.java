package net.mcreator.bbv;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.bbv.init.BbvModBlocks;
import net.mcreator.bbv.init.BbvModEntities;
import net.mcreator.bbv.init.BbvModFeatures;
import net.mcreator.bbv.init.BbvModItems;
import net.mcreator.bbv.init.BbvModParticleTypes;
import net.mcreator.bbv.init.BbvModSounds;
import net.mcreator.bbv.init.BbvModTabs;
import net.mcreator.bbv.network.BbvModVariables;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.util.thread.EffectiveSide;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * The mod's start. The loader constructs it with the mod event bus, on which every deferred
 * register of init/ is registered.
 */
@Mod("bbv")
public class BbvMod {
	/**
	 * Work waiting for its tick, each with the server ticks left before it runs.
	 */
	private static final List<QueuedWork> workQueue = new ArrayList<>();

	public BbvMod(IEventBus modEventBus) {
		BbvModBlocks.REGISTRY.register(modEventBus);
		BbvModItems.REGISTRY.register(modEventBus);
		BbvModEntities.REGISTRY.register(modEventBus);
		BbvModTabs.REGISTRY.register(modEventBus);
		BbvModFeatures.REGISTRY.register(modEventBus);
		BbvModSounds.REGISTRY.register(modEventBus);
		BbvModParticleTypes.REGISTRY.register(modEventBus);
		BbvModVariables.ATTACHMENT_TYPES.register(modEventBus);
		NeoForge.EVENT_BUS.register(this);
	}

	/**
	 * Runs action on the server thread at the end of the tick-th server tick from now, once. Called
	 * on the logical client, it queues nothing.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		if (EffectiveSide.get().isServer()) {
			synchronized (workQueue) {
				workQueue.add(new QueuedWork(action, tick));
			}
		}
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		List<Runnable> due = new ArrayList<>();
		synchronized (workQueue) {
			workQueue.removeIf(work -> {
				if (--work.ticksLeft > 0)
					return false;
				due.add(work.action);
				return true;
			});
		}
		due.forEach(Runnable::run);
	}

	private static class QueuedWork {
		final Runnable action;
		int ticksLeft;

		QueuedWork(Runnable action, int ticksLeft) {
			this.action = action;
			this.ticksLeft = ticksLeft;
		}
	}
}
