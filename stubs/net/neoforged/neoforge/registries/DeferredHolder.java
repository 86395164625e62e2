// Stand-in for the host: net.neoforged.neoforge.registries.DeferredHolder of NeoForge 21.1.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	protected final ResourceKey<R> key;

	protected DeferredHolder(ResourceKey<R> key) {
		this.key = key;
	}

	public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) {
		return new DeferredHolder<>(key);
	}

	/** Fails before registration has run. */
	@Override
	@SuppressWarnings("unchecked")
	public T get() {
		// Looks the key up on every call, where NeoForge binds the registry holder once and keeps
		// it.
		MappedRegistry<R> registry = (MappedRegistry<R>) BuiltInRegistries.REGISTRIES.get(ResourceKey.createRegistryKey(key.registry()));
		R value = registry == null ? null : registry.get(key.location());
		if (value == null)
			throw new NullPointerException("Registry object not present: " + key.location());
		return (T) value;
	}

	@Override
	public R value() {
		return get();
	}

	@Override
	public boolean is(ResourceKey<R> other) {
		return key == other;
	}

	public ResourceLocation getId() {
		return key.location();
	}

	public ResourceKey<R> getKey() {
		return key;
	}
}
