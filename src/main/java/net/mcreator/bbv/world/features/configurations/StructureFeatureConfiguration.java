/*
 * A record holding one resource location. It decodes from and encodes to a map with one required
 * key, "structure", for example {"structure": "bbv:dragontower_2"}. A map without that key fails
 * to decode.
 */
package net.mcreator.bbv.world.features.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * The structure template a StructureFeature places, as "structure" in the configured feature's
 * config.
 */
public record StructureFeatureConfiguration(ResourceLocation structure) implements FeatureConfiguration {
	public static final Codec<StructureFeatureConfiguration> CODEC = RecordCodecBuilder
			.create(builder -> builder.group(ResourceLocation.CODEC.fieldOf("structure").forGetter(StructureFeatureConfiguration::structure)).apply(builder, StructureFeatureConfiguration::new));
}
