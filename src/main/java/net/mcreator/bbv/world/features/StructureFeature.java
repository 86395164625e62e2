/*
 * A world-generation feature that stamps one structure template into the level. It looks up the
 * configured resource location through the server's structure manager with getOrCreate, which
 * returns a template even when none is stored under that name. It then places the template
 * unrotated, unmirrored and with entities included, using the feature origin as both position and
 * pivot.
 */
package net.mcreator.bbv.world.features;

import com.mojang.serialization.Codec;

import net.mcreator.bbv.world.features.configurations.StructureFeatureConfiguration;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/**
 * Places the configured structure template with its corner at the origin.
 */
public class StructureFeature extends Feature<StructureFeatureConfiguration> {
	public StructureFeature(Codec<StructureFeatureConfiguration> codec) {
		super(codec);
	}

	@Override
	public boolean place(FeaturePlaceContext<StructureFeatureConfiguration> context) {
		StructureTemplate template = context.level().getLevel().getStructureManager().getOrCreate(context.config().structure());
		// Flag 2 sends the block changes to clients without neighbour updates. The boolean result
		// of placeInWorld becomes the feature's success value.
		return template.placeInWorld(context.level(), context.origin(), context.origin(), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
				context.random(), 2);
	}
}
