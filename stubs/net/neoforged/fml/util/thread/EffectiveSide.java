// Stand-in for the host: net.neoforged.fml.util.thread.EffectiveSide of NeoForge 21.1. The host tells
// the logical sides apart by the thread a call runs on; the stand-in runs both on one thread, so it
// asks the stand-in host which side the call runs as (StandInHost.side()).
package net.neoforged.fml.util.thread;

import net.neoforged.fml.LogicalSide;
import net.neoforged.fml.StandInHost;

public final class EffectiveSide {
	public static LogicalSide get() {
		return StandInHost.side();
	}
}
