// Stand-in for the host: net.minecraft.client.renderer.entity.HumanoidMobRenderer of Minecraft 1.21.1.
// The host's head, elytra and held-item layers draw items (art) and are left out.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.Mob;

public abstract class HumanoidMobRenderer<T extends Mob, M extends HumanoidModel<T>> extends MobRenderer<T, M> {
	public HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context, model, shadowRadius);
	}
}
