/*
 * A StructureFeature read with the shared template configuration codec; it has no placement logic
 * of its own.
 */
package net.mcreator.bbv.world.features;

import net.mcreator.bbv.world.features.configurations.StructureFeatureConfiguration;

public class PacthesislandsFeature extends StructureFeature {
	public PacthesislandsFeature() {
		super(StructureFeatureConfiguration.CODEC);
	}
}
