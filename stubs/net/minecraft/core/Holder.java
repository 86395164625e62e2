// Stand-in for the host: net.minecraft.core.Holder of Minecraft 1.21.1.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
	T value();

	boolean is(ResourceKey<T> key);

	/**
	 * Gives a null-keyed reference, not Minecraft's Direct, so is(null) is true.
	 */
	static <T> Holder<T> direct(T value) {
		return Reference.of(null, value);
	}

	record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
		public static <T> Reference<T> of(ResourceKey<T> key, T value) {
			return new Reference<>(key, value);
		}

		@Override
		public boolean is(ResourceKey<T> other) {
			return key == other;
		}
	}
}
