/*
 * Generates the configured structure only where TowerAdditionalGenerationConditionProcedure
 * accepts the origin's x and z, otherwise behaving exactly as StructureFeature.
 */
package net.mcreator.bbv.world.features;

import net.mcreator.bbv.procedures.TowerAdditionalGenerationConditionProcedure;
import net.mcreator.bbv.world.features.configurations.StructureFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

public class TowerFeature extends StructureFeature {
	public TowerFeature() {
		super(StructureFeatureConfiguration.CODEC);
	}

	@Override
	public boolean place(FeaturePlaceContext<StructureFeatureConfiguration> context) {
		int x = context.origin().getX();
		int z = context.origin().getZ();
		// Only x and z decide the check, not the origin's y. On rejection this returns false
		// before anything is placed.
		if (!TowerAdditionalGenerationConditionProcedure.execute(x, z))
			return false;
		return super.place(context);
	}
}
