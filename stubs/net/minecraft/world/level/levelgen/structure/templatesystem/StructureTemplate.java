// Stand-in for the host: net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate of
// Minecraft 1.21.1. The mod's templates are scenes and not here, so each is empty: placing one only records it.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;

public class StructureTemplate {
	private final ResourceLocation id;

	public StructureTemplate(ResourceLocation id) {
		this.id = id;
	}

	public boolean placeInWorld(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
		level.getLevel().record("structure " + id + " at " + pos.getX() + " " + pos.getY() + " " + pos.getZ());
		return true;
	}
}
