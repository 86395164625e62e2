// Stand-in for the host: net.minecraft.util.Mth of Minecraft 1.21.1.
package net.minecraft.util;

/**
 * Random range helpers, both returning min when min is at least max, and a degree wrap.
 */
public class Mth {
	/** Both ends included. */
	public static int nextInt(RandomSource random, int min, int max) {
		return min >= max ? min : random.nextInt(max - min + 1) + min;
	}

	public static double nextDouble(RandomSource random, double min, double max) {
		return min >= max ? min : random.nextDouble() * (max - min) + min;
	}

	public static float wrapDegrees(float degrees) {
		float f = degrees % 360f;
		if (f >= 180f)
			f -= 360f;
		if (f < -180f)
			f += 360f;
		return f;
	}
}
