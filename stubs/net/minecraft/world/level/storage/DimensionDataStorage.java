// Stand-in for the host: net.minecraft.world.level.storage.DimensionDataStorage of Minecraft 1.21.1: a level's saved data by name.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();
	private final CompoundTag saved;

	/** saved: what the world's save holds for this level (empty for a new world). */
	public DimensionDataStorage(CompoundTag saved) {
		this.saved = saved;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		return (T) cache.computeIfAbsent(name, n -> saved.contains(n) ? factory.deserializer().apply(saved.getCompound(n), null) : factory.constructor().get());
	}

	public CompoundTag save() {
		CompoundTag tag = saved.copy();
		cache.forEach((name, data) -> {
			if (data.isDirty()) {
				tag.put(name, data.save(new CompoundTag(), null));
				data.setDirty(false);
			}
		});
		return tag;
	}
}
