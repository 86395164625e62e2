/*
 * Registers three world-generation feature types in the "bbv" namespace through a deferred
 * register. Each holder creates its feature from a constructor reference when the feature registry
 * is filled.
 */
package net.mcreator.bbv.init;

import net.mcreator.bbv.world.features.PacthesislandsFeature;
import net.mcreator.bbv.world.features.Tower2Feature;
import net.mcreator.bbv.world.features.TowerFeature;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BbvModFeatures {
	/**
	 * The key strings become the registry names, so data files that refer to these features must
	 * use the same names.
	 */
	public static final DeferredRegister<Feature<?>> REGISTRY = DeferredRegister.create(Registries.FEATURE, "bbv");
	public static final DeferredHolder<Feature<?>, Feature<?>> TOWER = REGISTRY.register("tower", TowerFeature::new);
	public static final DeferredHolder<Feature<?>, Feature<?>> TOWER_2 = REGISTRY.register("tower_2", Tower2Feature::new);
	public static final DeferredHolder<Feature<?>, Feature<?>> PACTHESISLANDS = REGISTRY.register("pacthesislands", PacthesislandsFeature::new);
}
