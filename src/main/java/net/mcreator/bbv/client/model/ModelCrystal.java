/*
 * Defines a static entity model in the "bbv" namespace. createBodyLayer builds a part tree on a
 * 256x256 texture, and the constructor looks up the same part names from the baked root.
 * renderToBuffer draws the tree through its two top-level parts. setupAnim leaves every part at
 * its baked pose.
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

public class ModelCrystal<T extends Entity> extends EntityModel<T> {
	/**
	 * Key under which the layer from createBodyLayer is registered and later baked into the root
	 * passed to the constructor.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("bbv", "model_crystal"), "main");
	public final ModelPart bone;
	public final ModelPart line;
	public final ModelPart libe;
	public final ModelPart ewe;
	public final ModelPart wewe;

	/**
	 * The names must match those added in createBodyLayer; libe, ewe and wewe are children of
	 * line, not of the root.
	 */
	public ModelCrystal(ModelPart root) {
		this.bone = root.getChild("bone");
		this.line = root.getChild("line");
		this.libe = this.line.getChild("libe");
		this.ewe = this.line.getChild("ewe");
		this.wewe = this.line.getChild("wewe");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		partdefinition.addOrReplaceChild("bone", CubeListBuilder.create().texOffs(60, 128).addBox(1.4688F, -43.2188F, -1.875F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));

		PartDefinition line = partdefinition.addOrReplaceChild("line", CubeListBuilder.create().texOffs(0, 127).addBox(-7.3125F, -62.625F, -7.5313F, 15.0F, 41.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));

		// libe and ewe are empty pivots at wewe's offset, each holding one copy of wewe's 64-unit
		// cube, rotated in radians (0.7418 ≈ 42.5° on x and 1.3963 ≈ 80° on z; 0.8727 ≈ 50° on x),
		// so three overlapping cubes share one centre.
		PartDefinition libe = line.addOrReplaceChild("libe", CubeListBuilder.create(), PartPose.offset(-0.6563F, -43.7813F, -0.4375F));

		libe.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(0, 0).addBox(-31.9375F, -26.4688F, -31.75F, 64.0F, 64.0F, 64.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0001F, 0.0F, 0.7418F, 0.0F, 1.3963F));

		PartDefinition ewe = line.addOrReplaceChild("ewe", CubeListBuilder.create(), PartPose.offset(-0.6563F, -43.7813F, -0.4375F));

		ewe.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(0, 0).addBox(-31.9374F, -26.4687F, -31.75F, 64.0F, 64.0F, 64.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.8727F, 0.0F, 0.0F));

		line.addOrReplaceChild("wewe", CubeListBuilder.create().texOffs(0, 0).addBox(-31.9374F, -26.4687F, -31.75F, 64.0F, 64.0F, 64.0F, new CubeDeformation(0.0F)), PartPose.offset(-0.6563F, -43.7813F, -0.4375F));

		// A 64x64x64 box unwraps to 2*(64+64)=256 by 64+64=128 texels, which is why the texture is
		// 256 wide.
		return LayerDefinition.create(meshdefinition, 256, 256);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Rendering line also draws libe, ewe and wewe with their cubes, since a part renders its
		// children.
		bone.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		line.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
