/*
 * Defines a static entity model made of flat textured quads. createBodyLayer builds the mesh once,
 * as a layer definition with a 128 by 128 texture keyed by LAYER_LOCATION, and the constructor
 * then looks up the baked parts by the same names. setupAnim changes nothing, so the parts keep
 * their built poses, and renderToBuffer draws the three root parts with the caller's pose, light,
 * overlay and color.
 */
package net.mcreator.bbv.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class ModelPortal<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("bbv", "model_portal"), "main");
	public final ModelPart bone;
	public final ModelPart bone3;
	public final ModelPart bone2;
	public final ModelPart bb_main;

	/**
	 * Names here must match those added in createBodyLayer; bone2 is read from bone3 rather than
	 * root because it was built as bone3's child.
	 */
	public ModelPortal(ModelPart root) {
		this.bone = root.getChild("bone");
		this.bone3 = root.getChild("bone3");
		this.bone2 = this.bone3.getChild("bone2");
		this.bb_main = root.getChild("bb_main");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.offset(0.0F, 21.0F, 0.0F));

		// A box with zero depth is one flat 50 by 50 plane, and the PartPose rotation values are
		// in radians.
		bone.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(3, 0).addBox(-25.0F, -26.0F, -2.0F, 50.0F, 50.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.0F, 3.0F, -5.0F, 0.0F, 3.098F, 0.0F));

		PartDefinition bone3 = partdefinition.addOrReplaceChild("bone3", CubeListBuilder.create(), PartPose.offsetAndRotation(-2.0F, 20.0F, -5.0F, 3.1416F, 0.0F, 1.789F));

		// bone2's offset and rotation are relative to bone3, so bone3's rotation also turns bone2
		// and its cube.
		PartDefinition bone2 = bone3.addOrReplaceChild("bone2", CubeListBuilder.create(), PartPose.offsetAndRotation(0.5434F, 2.169F, 0.0F, 0.0F, -0.0436F, 0.0F));

		bone2.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(3, 0).addBox(-25.0F, -26.0F, -2.0F, 50.0F, 50.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.234F, 0.0083F, -0.9025F, 3.1416F, 0.0F, -2.7053F));

		// For a zero-depth box the texture region is 50 wide and 23 tall, so from offset (70, 95)
		// it reaches u 120 and v 118, inside the 128 by 128 sheet.
		partdefinition.addOrReplaceChild("bb_main", CubeListBuilder.create().texOffs(70, 95).addBox(-14.0F, -13.0F, -5.0F, 25.0F, 23.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));

		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Left empty, so no part's pose changes between frames.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// bone2 is a child of bone3 and is rendered with it
		bone.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		bone3.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		bb_main.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
