// Stand-in for the host: net.minecraft.world.item.SpawnEggItem of Minecraft 1.21.1.
package net.minecraft.world.item;

import net.minecraft.world.entity.EntityType;

public class SpawnEggItem extends Item {
	private final EntityType<?> type;

	/**
	 * Ignores both colours, which the host keeps.
	 */
	public SpawnEggItem(EntityType<?> type, int backgroundColor, int highlightColor, Item.Properties properties) {
		super(properties);
		this.type = type;
	}

	public EntityType<?> getType() {
		return type;
	}
}
