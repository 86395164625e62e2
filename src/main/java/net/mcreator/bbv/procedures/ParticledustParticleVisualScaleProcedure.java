/*
 * Picks a random scale in the range 7 inclusive to 13 exclusive, using a new RandomSource on every
 * call.
 */
package net.mcreator.bbv.procedures;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

public class ParticledustParticleVisualScaleProcedure {
	public static double execute() {
		return Mth.nextDouble(RandomSource.create(), 7, 13);
	}
}
