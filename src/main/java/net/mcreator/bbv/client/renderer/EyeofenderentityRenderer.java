package net.mcreator.bbv.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.bbv.entity.EyeofenderentityEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class EyeofenderentityRenderer extends HumanoidMobRenderer<EyeofenderentityEntity, HumanoidModel<EyeofenderentityEntity>> {
	public EyeofenderentityRenderer(EntityRendererProvider.Context context) {
		// The body uses the f_171162_ humanoid layer. The 0.5f is the shadow radius.
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
		// Armour uses two separate humanoid models, baked from f_171164_ and f_171165_.
		this.m_115326_((RenderLayer) new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
	}

	@Override
	protected void m_7546_(EyeofenderentityEntity entity, PoseStack poseStack, float partialTickTime) {
		// Shrinks the model to 1% on each axis, so a part 1 block long renders 0.01 blocks long.
		poseStack.m_85841_(0.01f, 0.01f, 0.01f);
	}

	@Override
	public ResourceLocation m_5478_(EyeofenderentityEntity entity) {
		return new ResourceLocation("bbv:textures/entities/download_2_1_1.png");
	}
}
