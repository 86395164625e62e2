// Stand-in for the host: net.neoforged.neoforge.registries.NeoForgeRegistries of NeoForge 21.1.
package net.neoforged.neoforge.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.attachment.AttachmentType;

public class NeoForgeRegistries {
	public static final Registry<AttachmentType<?>> ATTACHMENT_TYPES = new MappedRegistry<>(Keys.ATTACHMENT_TYPES, null);

	static {
		// Joins the root registry on class load; NeoForge registers it through NewRegistryEvent.
		BuiltInRegistries.REGISTRIES.put(Keys.ATTACHMENT_TYPES, (MappedRegistry<?>) ATTACHMENT_TYPES);
	}

	public static final class Keys {
		public static final ResourceKey<Registry<AttachmentType<?>>> ATTACHMENT_TYPES = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("neoforge", "attachment_types"));
	}
}
