// Stand-in for the host: net.minecraft.advancements.AdvancementHolder of Minecraft 1.21.1 (an advancement is its id and criteria here).
package net.minecraft.advancements;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public record AdvancementHolder(ResourceLocation id, List<String> criteria) {
}
