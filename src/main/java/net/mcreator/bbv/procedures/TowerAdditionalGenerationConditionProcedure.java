/*
 * Allows generation only where x and z lie at least 45 blocks from the origin; (27, 36) is exactly
 * 45 and passes.
 */
package net.mcreator.bbv.procedures;

public class TowerAdditionalGenerationConditionProcedure {
	public static boolean execute(double x, double z) {
		return (45) <= Math.sqrt(Math.pow((x - 0), 2) + Math.pow((z - 0), 2));
	}
}
