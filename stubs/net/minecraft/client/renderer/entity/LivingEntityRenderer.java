// Stand-in for the host: net.minecraft.client.renderer.entity.LivingEntityRenderer of Minecraft 1.21.1.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
	protected M model;
	protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

	public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.model = model;
		this.shadowRadius = shadowRadius;
	}

	public final boolean addLayer(RenderLayer<T, M> layer) {
		return layers.add(layer);
	}

	@Override
	public M getModel() {
		return model;
	}

	/**
	 * Scales the pose, poses the model (setupAnim), draws it with the entity's texture unless it is
	 * invisible, then each layer in the order added. The stand-in's entities keep no limb swing (0).
	 */
	@Override
	public void render(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		poseStack.pushPose();
		float bodyRot = entity.yBodyRotO + partialTicks * (entity.yBodyRot - entity.yBodyRotO);
		float headRot = entity.yHeadRotO + partialTicks * (entity.yHeadRot - entity.yHeadRotO);
		float netHeadYaw = headRot - bodyRot;
		float headPitch = entity.xRotO + partialTicks * (entity.getXRot() - entity.xRotO);
		// No body-yaw or death rotation and no 1.501 downward shift after scaling as in Minecraft,
		// so the model stays unturned at the origin.
		poseStack.scale(-1.0F, -1.0F, 1.0F);
		scale(entity, poseStack, partialTicks);
		float limbSwing = 0.0F;
		float limbSwingAmount = 0.0F;
		float ageInTicks = getBob(entity, partialTicks);
		model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTicks);
		model.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		RenderType renderType = getRenderType(entity, isBodyVisible(entity), false, false);
		if (renderType != null) {
			VertexConsumer vertexConsumer = buffer.getBuffer(renderType);
			model.renderToBuffer(poseStack, vertexConsumer, packedLight, getOverlayCoords(entity, 0.0F), -1);
		}
		for (RenderLayer<T, M> layer : layers)
			layer.render(poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
		poseStack.popPose();
		super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
	}

	@Nullable
	protected RenderType getRenderType(T livingEntity, boolean bodyVisible, boolean translucent, boolean glowing) {
		// Translucent and glowing are ignored: an invisible body gives null, where Minecraft can
		// give a see-through or outline type.
		return bodyVisible ? model.renderType(getTextureLocation(livingEntity)) : null;
	}

	/** u: the white flash (0 to 1); v: red while dying. */
	public static int getOverlayCoords(LivingEntity livingEntity, float u) {
		// Only deathTime turns it red here; Minecraft also does while hurtTime is above zero.
		return (int) (u * 15.0F) | (livingEntity.deathTime > 0 ? 3 : 10) << 16;
	}

	protected boolean isBodyVisible(T livingEntity) {
		return !livingEntity.isInvisible();
	}

	protected float getBob(T livingBase, float partialTick) {
		return livingBase.tickCount + partialTick;
	}

	protected void scale(T livingEntity, PoseStack poseStack, float partialTickTime) {
	}
}
