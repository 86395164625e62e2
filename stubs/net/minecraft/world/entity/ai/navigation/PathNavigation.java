// Stand-in for the host: net.minecraft.world.entity.ai.navigation.PathNavigation of Minecraft 1.21.1 (no path finding: never has a path).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class PathNavigation {
	protected final Mob mob;

	public PathNavigation(Mob mob, Level level) {
		this.mob = mob;
	}

	public void stop() {
	}

	public boolean isDone() {
		return true;
	}
}
