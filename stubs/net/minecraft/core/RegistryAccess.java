// Stand-in for the host: net.minecraft.core.RegistryAccess of Minecraft 1.21.1: the built-in
// registries, damage types, and configured features read from each mod's data JSON through the
// feature's codec.
package net.minecraft.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class RegistryAccess {
	private final Map<ResourceKey<?>, Holder.Reference<?>> loaded = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T> Holder.Reference<T> holderOrThrow(ResourceKey<T> key) {
		Holder.Reference<?> holder = loaded.get(key);
		if (holder == null) {
			Object value = load(key);
			if (value == null)
				throw new IllegalStateException("Missing key in " + key.registry() + ": " + key.location());
			holder = Holder.Reference.of((ResourceKey<Object>) key, value);
			loaded.put(key, holder);
		}
		return (Holder.Reference<T>) holder;
	}

	private Object load(ResourceKey<?> key) {
		ResourceLocation registry = key.registry();
		// Any damage-type key yields a type named by its path here, even one no data defines,
		// whereas the host reads damage types from data and lacks unknown ones.
		if (registry.equals(Registries.DAMAGE_TYPE.location()))
			return new DamageType(key.location().getPath());
		if (registry.equals(Registries.CONFIGURED_FEATURE.location()))
			return configuredFeature(key.location());
		MappedRegistry<?> builtIn = BuiltInRegistries.REGISTRIES.get(ResourceKey.createRegistryKey(registry));
		return builtIn == null ? null : builtIn.get(key.location());
	}

	private static ConfiguredFeature<?, ?> configuredFeature(ResourceLocation id) {
		String path = "data/" + id.getNamespace() + "/worldgen/configured_feature/" + id.getPath() + ".json";
		try (InputStream in = RegistryAccess.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null)
				return null;
			JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			Feature<?> feature = BuiltInRegistries.FEATURE.get(ResourceLocation.parse(json.get("type").getAsString()));
			if (feature == null)
				throw new IllegalStateException("Unknown feature type in " + path);
			return configure(feature, json.get("config"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static <FC extends FeatureConfiguration> ConfiguredFeature<FC, Feature<FC>> configure(Feature<FC> feature, JsonElement config) {
		return new ConfiguredFeature<>(feature, feature.codec().parse(JsonOps.INSTANCE, config).getOrThrow());
	}
}
