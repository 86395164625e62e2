// Stand-in for the host: net.minecraft.client.renderer.entity.EntityRenderDispatcher of Minecraft 1.21.1.
// The stand-in builds its renderers once, when constructed, from the registered providers.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.neoforged.fml.LogicalSide;
import net.neoforged.fml.StandInHost;

public class EntityRenderDispatcher {
	private final Map<EntityType<?>, EntityRenderer<?>> renderers;

	public EntityRenderDispatcher(EntityModelSet entityModels) {
		this.renderers = Map.copyOf(EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context(this, entityModels)));
	}

	/** Null for a type with no renderer. */
	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
		return (EntityRenderer<? super T>) renderers.get(entity.getType());
	}

	/**
	 * Ignores x, y and z, so nothing moves the pose to the entity; Minecraft translates by them
	 * and also draws shadow and fire.
	 */
	public <E extends Entity> void render(E entity, double x, double y, double z, float rotationYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		EntityRenderer<? super E> renderer = getRenderer(entity);
		StandInHost.runAs(LogicalSide.CLIENT, () -> {
			poseStack.pushPose();
			renderer.render(entity, rotationYaw, partialTicks, poseStack, buffer, packedLight);
			poseStack.popPose();
		});
	}
}
