// Stand-in for the host: net.minecraft.world.entity.ai.control.FlyingMoveControl of Minecraft 1.21.1.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class FlyingMoveControl extends MoveControl {
	public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
		super(mob);
	}
}
