// Stand-in for the host: net.neoforged.neoforge.attachment.AttachmentHolder of NeoForge 21.1: data attachments of an entity.
package net.neoforged.neoforge.attachment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Neither getData nor setData checks that the type is registered in
 * NeoForgeRegistries.ATTACHMENT_TYPES, and setData stores null, where NeoForge throws in each
 * case.
 */
public abstract class AttachmentHolder {
	private final Map<AttachmentType<?>, Object> attachments = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	public <T> T getData(AttachmentType<T> type) {
		return (T) attachments.computeIfAbsent(type, t -> t.defaultValue.get());
	}

	public <T> T getData(Supplier<AttachmentType<T>> type) {
		return getData(type.get());
	}

	public <T> T setData(AttachmentType<T> type, T data) {
		@SuppressWarnings("unchecked")
		T previous = (T) attachments.put(type, data);
		return previous;
	}

	public <T> T setData(Supplier<AttachmentType<T>> type, T data) {
		return setData(type.get(), data);
	}

	@SuppressWarnings("unchecked")
	protected CompoundTag serializeAttachments() {
		CompoundTag tag = new CompoundTag();
		attachments.forEach((type, value) -> {
			ResourceLocation id = NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type);
			if (type.serializable && id != null)
				tag.put(id.toString(), ((INBTSerializable<CompoundTag>) value).serializeNBT(null));
		});
		return tag;
	}

	@SuppressWarnings("unchecked")
	protected void deserializeAttachments(CompoundTag tag) {
		for (String key : tag.getAllKeys()) {
			AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(key));
			if (type != null && type.serializable)
				((INBTSerializable<CompoundTag>) getData(type)).deserializeNBT(null, tag.getCompound(key));
		}
	}
}
