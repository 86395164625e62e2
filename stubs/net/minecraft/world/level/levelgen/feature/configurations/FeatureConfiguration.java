// Stand-in for the host: net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration of Minecraft 1.21.1.
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration {
}
