// Stand-in for the host: net.minecraft.core.MappedRegistry of Minecraft 1.21.1, a map from names to values.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, T> byName = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> names = new IdentityHashMap<>();
	/** The stand-in holds no vanilla content: where given, this makes a vanilla entry the first time it is asked for. */
	private final Function<ResourceLocation, T> vanilla;

	public MappedRegistry(ResourceKey<? extends Registry<T>> key, Function<ResourceLocation, T> vanilla) {
		this.key = key;
		this.vanilla = vanilla;
	}

	@Override
	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	/**
	 * Never frozen: registration works at any time, while Minecraft throws once the registry is
	 * frozen.
	 */
	public void register(ResourceLocation name, T value) {
		if (byName.containsKey(name))
			throw new IllegalStateException("Duplicate registration " + name + " in " + key.location());
		byName.put(name, value);
		names.put(value, name);
	}

	@Override
	public T get(ResourceLocation name) {
		if (name == null)
			return null;
		T value = byName.get(name);
		if (value == null && vanilla != null && "minecraft".equals(name.getNamespace())) {
			value = vanilla.apply(name);
			register(name, value);
		}
		return value;
	}

	@Override
	public ResourceLocation getKey(T value) {
		return names.get(value);
	}

	@Override
	public Set<ResourceLocation> keySet() {
		return byName.keySet();
	}

	@Override
	public Iterator<T> iterator() {
		return byName.values().iterator();
	}
}
