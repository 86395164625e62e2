// Stand-in for the host: net.minecraft.client.renderer.entity.RenderLayerParent of Minecraft 1.21.1.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;

public interface RenderLayerParent<T extends Entity, M extends EntityModel<T>> {
	M getModel();
}
