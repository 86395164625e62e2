// Stand-in for the host: net.minecraft.network.syncher.SynchedEntityData of Minecraft 1.21.1.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

public class SynchedEntityData {
	private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();
	private final Object[] values;

	private SynchedEntityData(Object[] values) {
		this.values = values;
	}

	/** Ids follow on from the nearest superclass that defined any. */
	public static synchronized <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializer<T> serializer) {
		int id;
		if (LAST_ID.containsKey(owner)) {
			id = LAST_ID.get(owner) + 1;
		} else {
			id = 0;
			for (Class<?> c = owner.getSuperclass(); c != null; c = c.getSuperclass())
				if (LAST_ID.containsKey(c)) {
					id = LAST_ID.get(c) + 1;
					break;
				}
		}
		// No limit is checked here; the game rejects ids above 254.
		LAST_ID.put(owner, id);
		return new EntityDataAccessor<>(id, serializer);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(EntityDataAccessor<T> accessor) {
		if (accessor.id() >= values.length || values[accessor.id()] == null)
			throw new IllegalArgumentException("Unknown data accessor " + accessor.id());
		return (T) values[accessor.id()];
	}

	public <T> void set(EntityDataAccessor<T> accessor, T value) {
		get(accessor);
		// Stores the value without notifying the entity, which the game does on each change.
		values[accessor.id()] = value;
	}

	public static class Builder {
		private final Object[] values = new Object[256];

		public Builder(Object entity) {
		}

		public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
			if (values[accessor.id()] != null)
				throw new IllegalArgumentException("Duplicate id value for " + accessor.id());
			values[accessor.id()] = value;
			return this;
		}

		public SynchedEntityData build() {
			return new SynchedEntityData(values);
		}
	}
}
