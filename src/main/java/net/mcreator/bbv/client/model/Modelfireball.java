/*
 * Builds and draws a single-part entity model. createBodyLayer gives the mesh that is baked into a
 * ModelPart tree, the constructor keeps the Fireball child of that tree, and renderToBuffer hands
 * it the pose stack and buffer on each frame.
 */
package net.mcreator.bbv.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * The fireball's model; fireballAnimation turns its part Fireball. Its geometry is art and is not held here: one part, Fireball, with no cubes.
 */
public class Modelfireball<T extends Entity> extends EntityModel<T> {
	/**
	 * The layer key under which the result of createBodyLayer is baked for this model.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("bbv", "modelfireball"), "main");
	public final ModelPart Fireball;

	public Modelfireball(ModelPart root) {
		// The name must be the same "Fireball" string used in createBodyLayer, or getChild throws.
		this.Fireball = root.getChild("Fireball");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// The offset of 24 on y places the part's origin at ground level in model space.
		partdefinition.addOrReplaceChild("Fireball", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));
		// The texture size that the part's UVs refer to.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	/**
	 * The override is empty, so the entity's state never changes the pose here.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Only this one part is drawn, together with whatever children it has.
		Fireball.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
