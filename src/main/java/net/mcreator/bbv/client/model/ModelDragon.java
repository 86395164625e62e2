/*
 * Defines a blocky entity model with Minecraft's client model API. A static builder lays out every
 * box, pivot and texture offset, and the constructor looks the baked parts back up by name into
 * public fields. The part tree hangs off one root part, Body2. Body2 directly carries the hind
 * legs and tail, and through Body it carries the front legs, a neck chain ending in a head and
 * jaw, and two three-segment wings. The name strings in createBodyLayer and in the constructor
 * must match exactly, and since no animation is applied, every render draws the tree in the poses
 * fixed at build time.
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

/**
 * The type parameter only narrows which entity a renderer passes in; none of the shown methods
 * read the entity.
 */
public class ModelDragon<T extends Entity> extends EntityModel<T> {
	/**
	 * Layer key built from namespace bbv, path model_dragon and layer name main; the root handed
	 * to the constructor has to be baked from the layer looked up under this key.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("bbv", "model_dragon"), "main");
	/**
	 * Each field holds one named part of the baked tree; the cube_r parts made in createBodyLayer
	 * get no field and are drawn only through their parents.
	 */
	public final ModelPart Body2;
	public final ModelPart Body;
	public final ModelPart Upperleg;
	public final ModelPart Lowerleg;
	public final ModelPart Hand;
	public final ModelPart Upperleg2;
	public final ModelPart Lowerleg2;
	public final ModelPart Hand2;
	public final ModelPart Neck3;
	public final ModelPart Neck;
	public final ModelPart Neck2;
	public final ModelPart Head;
	public final ModelPart Jaw;
	public final ModelPart Wing4;
	public final ModelPart Wing5;
	public final ModelPart Wing6;
	public final ModelPart Wing;
	public final ModelPart Wing2;
	public final ModelPart Wing3;
	public final ModelPart Backupperleg;
	public final ModelPart Lowerbackleg;
	public final ModelPart Foot;
	public final ModelPart Frontupperleg;
	public final ModelPart Lowerfrontleg;
	public final ModelPart Foot2;
	public final ModelPart Tail;
	public final ModelPart Tail2;
	public final ModelPart Tail3;

	/**
	 * Walks the baked tree top-down, so each lookup needs its parent field already assigned, and
	 * the order here follows the nesting in createBodyLayer. ModelPart.getChild throws when a name
	 * is absent, so a renamed part, or a root baked from another layer, fails here rather than at
	 * render time.
	 */
	public ModelDragon(ModelPart root) {
		this.Body2 = root.getChild("Body2");
		this.Body = this.Body2.getChild("Body");
		this.Upperleg = this.Body.getChild("Upperleg");
		this.Lowerleg = this.Upperleg.getChild("Lowerleg");
		this.Hand = this.Lowerleg.getChild("Hand");
		this.Upperleg2 = this.Body.getChild("Upperleg2");
		this.Lowerleg2 = this.Upperleg2.getChild("Lowerleg2");
		this.Hand2 = this.Lowerleg2.getChild("Hand2");
		this.Neck3 = this.Body.getChild("Neck3");
		this.Neck = this.Neck3.getChild("Neck");
		this.Neck2 = this.Neck.getChild("Neck2");
		this.Head = this.Neck2.getChild("Head");
		this.Jaw = this.Head.getChild("Jaw");
		this.Wing4 = this.Body.getChild("Wing4");
		this.Wing5 = this.Wing4.getChild("Wing5");
		this.Wing6 = this.Wing5.getChild("Wing6");
		this.Wing = this.Body.getChild("Wing");
		this.Wing2 = this.Wing.getChild("Wing2");
		this.Wing3 = this.Wing2.getChild("Wing3");
		// Both lower leg chains and the tail are children of Body2, not Body, so Body's offset
		// does not apply to them.
		this.Backupperleg = this.Body2.getChild("Backupperleg");
		this.Lowerbackleg = this.Backupperleg.getChild("Lowerbackleg");
		this.Foot = this.Lowerbackleg.getChild("Foot");
		this.Frontupperleg = this.Body2.getChild("Frontupperleg");
		this.Lowerfrontleg = this.Frontupperleg.getChild("Lowerfrontleg");
		this.Foot2 = this.Lowerfrontleg.getChild("Foot2");
		this.Tail = this.Body2.getChild("Tail");
		this.Tail2 = this.Tail.getChild("Tail2");
		this.Tail3 = this.Tail2.getChild("Tail3");
	}

	/**
	 * Builds the part tree as plain data for the game to bake into ModelPart instances. Each
	 * PartPose offset is measured from the parent's pivot. In each addBox, the first three numbers
	 * are the box's minimum corner relative to that pivot and the next three are its size. A size
	 * of 0 on one axis makes a flat sheet. Every CubeDeformation is 0, so no box is inflated.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Model y grows downward, so -61.5313 lifts Body2 well above the origin; the 1.5708 radian
		// yaw is a quarter turn that carries every descendant with it.
		PartDefinition Body2 = partdefinition.addOrReplaceChild("Body2", CubeListBuilder.create().texOffs(224, 390).addBox(-38.0F, -22.75F, -13.0F, 52.0F, 31.0F, 28.0F, new CubeDeformation(0.0F))
		.texOffs(186, 449).addBox(-38.0F, -49.4375F, 1.0F, 52.0F, 27.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -61.5313F, 0.0F, 0.0F, 1.5708F, 0.0F));

		// Body's box spans x -28..22, which the 41.7188 offset moves to 13.7188..63.7188, just
		// overlapping the end of Body2's box at x 14.
		PartDefinition Body = Body2.addOrReplaceChild("Body", CubeListBuilder.create().texOffs(386, 0).addBox(-28.0F, -23.0F, -16.0F, 50.0F, 41.0F, 34.0F, new CubeDeformation(0.0F))
		.texOffs(438, 323).addBox(-28.0F, -58.2188F, 1.0F, 50.0F, 35.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(41.7188F, 0.0F, 0.0F));

		// Upperleg and Upperleg2 mirror each other across Z: offsets +17.4063 and -17.4063, with
		// box Z ranges -4..9 and -9..4, so each leg extends further on its outer side.
		PartDefinition Upperleg = Body.addOrReplaceChild("Upperleg", CubeListBuilder.create().texOffs(0, 470).addBox(-11.0F, -2.0F, -4.0F, 16.0F, 28.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.offset(13.8125F, 0.0F, 17.4063F));

		// The joint pivot sits 26.5 below the upper leg's pivot, half a unit past that box's
		// bottom at y 26. The lower box starts 1.7813 above its own pivot, so the two boxes
		// overlap slightly.
		PartDefinition Lowerleg = Upperleg.addOrReplaceChild("Lowerleg", CubeListBuilder.create().texOffs(58, 470).addBox(-9.0F, -1.7813F, -3.0F, 13.0F, 34.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 26.5F, 0.0F));

		Lowerleg.addOrReplaceChild("Hand", CubeListBuilder.create().texOffs(186, 476).addBox(-4.0F, -3.1875F, -5.0F, 8.0F, 22.0F, 14.0F, new CubeDeformation(0.0F))
		.texOffs(230, 493).addBox(-9.0F, 19.1563F, -4.0F, 13.0F, 5.0F, 12.0F, new CubeDeformation(0.0F))
		.texOffs(444, 500).addBox(-11.875F, -3.625F, 8.5938F, 8.0F, 11.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 35.375F, 0.0F));

		PartDefinition Upperleg2 = Body.addOrReplaceChild("Upperleg2", CubeListBuilder.create().texOffs(0, 470).addBox(-11.0F, -2.0F, -9.0F, 16.0F, 28.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.offset(13.8125F, 0.0F, -17.4063F));

		PartDefinition Lowerleg2 = Upperleg2.addOrReplaceChild("Lowerleg2", CubeListBuilder.create().texOffs(58, 470).addBox(-9.0F, -1.7813F, -8.0F, 13.0F, 34.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 26.5F, 0.0F));

		// Hand2 repeats Hand with every Z range negated, for example -5..9 becoming -9..5, which
		// mirrors it onto the other side.
		Lowerleg2.addOrReplaceChild("Hand2", CubeListBuilder.create().texOffs(186, 476).addBox(-4.0F, -3.1875F, -9.0F, 8.0F, 22.0F, 14.0F, new CubeDeformation(0.0F))
		.texOffs(230, 493).addBox(-9.0F, 19.1563F, -8.0F, 13.0F, 5.0F, 12.0F, new CubeDeformation(0.0F))
		.texOffs(444, 500).addBox(-11.875F, -3.625F, -8.5938F, 8.0F, 11.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 35.375F, 0.0F));

		// Neck3, Neck, Neck2 and Head chain along +X. Neck3's box ends at x 27.2187, and Neck's
		// box starts at 33.7813 - 6.3438 = 27.4375 in Neck3's space, so the segments nearly touch.
		PartDefinition Neck3 = Body.addOrReplaceChild("Neck3", CubeListBuilder.create().texOffs(112, 395).addBox(-3.7813F, -12.75F, -12.0F, 31.0F, 24.0F, 24.0F, new CubeDeformation(0.0F))
		.texOffs(474, 454).addBox(-3.7813F, -19.6563F, 0.8438F, 31.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(26.1563F, -8.0625F, 0.0F));

		PartDefinition Neck = Neck3.addOrReplaceChild("Neck", CubeListBuilder.create().texOffs(446, 470).addBox(-6.3438F, -23.3125F, 0.0F, 38.0F, 13.0F, 0.0F, new CubeDeformation(0.0F))
		.texOffs(438, 283).addBox(-6.3438F, -9.9063F, -10.0F, 38.0F, 20.0F, 20.0F, new CubeDeformation(0.0F)), PartPose.offset(33.7813F, -0.1563F, 0.0F));

		PartDefinition Neck2 = Neck.addOrReplaceChild("Neck2", CubeListBuilder.create().texOffs(290, 449).addBox(1.3616F, -5.5904F, -7.0F, 32.0F, 14.0F, 14.0F, new CubeDeformation(0.0F))
		.texOffs(392, 495).addBox(2.3616F, -15.5279F, 0.0F, 26.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(27.9063F, -2.6563F, 0.0F));

		// Head's rotation angles are all under 0.005 radians, so it lies almost exactly along
		// Neck2's axes; boxes sharing a texOffs value sample the same texture region.
		PartDefinition Head = Neck2.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(382, 470).addBox(-1.2809F, -6.4249F, -8.0F, 16.0F, 9.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(432, 180).addBox(-1.2809F, 2.5751F, 8.0F, 16.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
		.texOffs(432, 180).addBox(-1.2809F, 2.5751F, -8.0F, 16.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
		.texOffs(186, 443).addBox(14.7191F, 2.5751F, 4.9688F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(186, 443).addBox(14.7191F, 2.5751F, -7.9688F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(446, 483).addBox(14.6878F, -4.3312F, -5.0F, 16.0F, 7.0F, 10.0F, new CubeDeformation(0.0F))
		.texOffs(432, 182).addBox(14.6878F, 2.5751F, 5.0F, 16.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
		.texOffs(432, 182).addBox(14.6878F, 2.5751F, -5.0313F, 16.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
		.texOffs(432, 182).addBox(14.6878F, 2.5751F, 5.0F, 16.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
		.texOffs(498, 496).addBox(30.7816F, 2.5751F, -4.9688F, 0.0F, 2.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(29.8616F, 0.3159F, 0.0F, -0.0011F, 0.0041F, 0.0002F));

		// cube_r1 to cube_r4 exist so their boxes can take their own rotation. Each pair mirrors
		// the other: r1 and r2 negate the Z offset and the Y rotation, while r3 and r4 negate the
		// Z offset and both the X and Y rotations.
		Head.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(474, 461).addBox(-14.0F, -6.0F, -3.0F, 20.0F, 9.0F, 0.0F, new CubeDeformation(0.0F))
		.texOffs(338, 477).addBox(-8.0F, 1.0625F, -5.0F, 16.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.3128F, -8.2687F, -5.9688F, 0.0F, -0.3054F, 0.0F));

		Head.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(474, 461).addBox(-14.0F, -6.0F, 3.0F, 20.0F, 9.0F, 0.0F, new CubeDeformation(0.0F))
		.texOffs(338, 477).addBox(-8.0F, 1.0625F, 1.0F, 16.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.3128F, -8.2687F, 5.9688F, 0.0F, 0.3054F, 0.0F));

		Head.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(338, 485).addBox(-6.0F, -5.0F, -8.0F, 14.0F, 9.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.5316F, 1.7001F, -3.4375F, -0.0037F, -0.7014F, -0.1616F));

		Head.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(338, 485).addBox(-6.0F, -5.0F, 8.0F, 14.0F, 9.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.5316F, 1.7001F, 3.4375F, 0.0037F, 0.7014F, -0.1616F));

		// Jaw's pivot sits 3.7313 below Head's pivot; turning the Jaw field would swing all ten of
		// its boxes about that point, though nothing in this class does so.
		Head.addOrReplaceChild("Jaw", CubeListBuilder.create().texOffs(230, 476).addBox(-1.0F, 0.0F, -7.0F, 16.0F, 3.0F, 14.0F, new CubeDeformation(0.0F))
		.texOffs(498, 75).addBox(-1.0F, -4.8125F, -7.0F, 2.0F, 5.0F, 14.0F, new CubeDeformation(0.0F))
		.texOffs(192, 443).addBox(15.0938F, -2.9688F, 5.0F, 0.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(192, 443).addBox(15.0938F, -2.9688F, -7.0F, 0.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(368, 180).addBox(-1.0F, -2.9688F, 7.0F, 16.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
		.texOffs(368, 180).addBox(-1.0F, -2.9688F, -7.0F, 16.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
		.texOffs(339, 495).addBox(15.0625F, 0.0F, -5.0F, 16.0F, 3.0F, 10.0F, new CubeDeformation(0.0F))
		.texOffs(400, 180).addBox(15.0625F, -3.0313F, 5.0F, 16.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
		.texOffs(400, 180).addBox(15.0625F, -3.0313F, -5.0313F, 16.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
		.texOffs(498, 483).addBox(31.0625F, -3.0313F, -5.0F, 0.0F, 3.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.offset(-0.2809F, 3.7313F, 0.0F));

		// Wing4 mirrors Wing: its bone box spans z -92.3..6.7 from an offset of -24.4063, while
		// Wing's spans -6.7..92.3 from +24.4063.
		PartDefinition Wing4 = Body.addOrReplaceChild("Wing4", CubeListBuilder.create().texOffs(0, 283).addBox(-6.3F, -7.64F, -92.3F, 13.0F, 13.0F, 99.0F, new CubeDeformation(0.0F)), PartPose.offset(14.4688F, -16.5313F, -24.4063F));

		// A pi rotation about X flips the membrane box's z -92.3..6.7 to -6.7..92.3. The -85.375
		// offset then moves it to about -92.1..6.9, back over the bone, and its y of -2.68 ends
		// near -2.7 as on the other wing.
		Wing4.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(0, 184).addBox(-67.3F, -2.68F, -92.3F, 74.0F, 0.0F, 99.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-12.8556F, -5.375F, -85.375F, 3.1416F, 0.0F, 0.0F));

		// Each outer segment pivots at the far end of the previous one: Wing5 at -99.2019 and
		// Wing6 at -89.1519 along Z, matching Wing2 and Wing3 at the positive values.
		PartDefinition Wing5 = Wing4.addOrReplaceChild("Wing5", CubeListBuilder.create().texOffs(224, 283).addBox(-5.64F, -6.98F, -87.5831F, 11.0F, 11.0F, 96.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, -99.2019F));

		Wing5.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(0, 0).addBox(-92.3F, -2.68F, -87.3F, 99.0F, 0.0F, 94.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-12.8556F, -6.125F, -80.0313F, 3.1416F, 0.0F, 0.0F));

		PartDefinition Wing6 = Wing5.addOrReplaceChild("Wing6", CubeListBuilder.create().texOffs(396, 233).addBox(-4.32F, -5.66F, -36.2631F, 7.0F, 7.0F, 42.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, -89.1519F));

		Wing6.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(0, 94).addBox(-89.98F, -3.35F, -85.98F, 94.0F, 0.0F, 90.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.6213F, -5.9375F, -82.875F, 3.1416F, 0.0F, 0.0F));

		// On this side the membranes are plain boxes inside Wing, Wing2 and Wing3, with no rotated
		// helper parts, so each segment here holds two boxes.
		PartDefinition Wing = Body.addOrReplaceChild("Wing", CubeListBuilder.create().texOffs(0, 184).addBox(-80.1556F, -2.68F, -6.7F, 74.0F, 0.0F, 99.0F, new CubeDeformation(0.0F))
		.texOffs(0, 283).addBox(-6.3F, -7.64F, -6.7F, 13.0F, 13.0F, 99.0F, new CubeDeformation(0.0F)), PartPose.offset(14.4688F, -16.5313F, 24.4063F));

		PartDefinition Wing2 = Wing.addOrReplaceChild("Wing2", CubeListBuilder.create().texOffs(0, 0).addBox(-105.1556F, -2.68F, -6.7F, 99.0F, 0.0F, 94.0F, new CubeDeformation(0.0F))
		.texOffs(224, 283).addBox(-5.64F, -6.98F, -8.4169F, 11.0F, 11.0F, 96.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 99.2019F));

		Wing2.addOrReplaceChild("Wing3", CubeListBuilder.create().texOffs(0, 94).addBox(-97.6012F, -3.35F, -4.02F, 94.0F, 0.0F, 90.0F, new CubeDeformation(0.0F))
		.texOffs(396, 233).addBox(-4.32F, -5.66F, -5.7369F, 7.0F, 7.0F, 42.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 89.1519F));

		// Both upper hind-leg parts share one texture offset and box size and differ only in
		// placement; their lower legs and feet likewise reuse texture offsets.
		PartDefinition Backupperleg = Body2.addOrReplaceChild("Backupperleg", CubeListBuilder.create().texOffs(0, 395).addBox(-15.8438F, -21.2813F, -11.9375F, 31.0F, 50.0F, 25.0F, new CubeDeformation(0.0F)), PartPose.offset(-20.5313F, 4.5313F, 12.2813F));

		PartDefinition Lowerbackleg = Backupperleg.addOrReplaceChild("Lowerbackleg", CubeListBuilder.create().texOffs(112, 443).addBox(-21.0F, 0.1563F, -6.0F, 22.0F, 46.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.offset(11.0313F, 27.4375F, -3.0313F));

		// The first foot box ends at x -3.0313 + 29 = 25.9687, and the second starts 0.375 further
		// out at 26.3438.
		Lowerbackleg.addOrReplaceChild("Foot", CubeListBuilder.create().texOffs(438, 358).addBox(-3.0313F, -2.2188F, -10.0F, 29.0F, 10.0F, 22.0F, new CubeDeformation(0.0F))
		.texOffs(290, 477).addBox(26.3438F, -2.2188F, -8.0F, 5.0F, 10.0F, 19.0F, new CubeDeformation(0.0F)), PartPose.offset(-17.9688F, 47.8438F, 0.0F));

		PartDefinition Frontupperleg = Body2.addOrReplaceChild("Frontupperleg", CubeListBuilder.create().texOffs(0, 395).addBox(-15.9688F, -12.0F, -12.5313F, 31.0F, 50.0F, 25.0F, new CubeDeformation(0.0F)), PartPose.offset(-20.4063F, -4.75F, -12.8125F));

		PartDefinition Lowerfrontleg = Frontupperleg.addOrReplaceChild("Lowerfrontleg", CubeListBuilder.create().texOffs(112, 443).addBox(-21.0F, 0.1563F, -9.0F, 22.0F, 46.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.offset(10.9063F, 36.7188F, 3.5625F));

		Lowerfrontleg.addOrReplaceChild("Foot2", CubeListBuilder.create().texOffs(438, 358).addBox(-3.1563F, -2.0F, -12.0F, 29.0F, 10.0F, 22.0F, new CubeDeformation(0.0F))
		.texOffs(290, 477).addBox(26.2188F, -2.0F, -11.0F, 5.0F, 10.0F, 19.0F, new CubeDeformation(0.0F)), PartPose.offset(-17.8438F, 47.625F, 0.0F));

		// Tail, Tail2 and Tail3 chain along -X with negative offsets, so the chain extends away
		// from the body, each segment holding a solid box and a flat sheet.
		PartDefinition Tail = Body2.addOrReplaceChild("Tail", CubeListBuilder.create().texOffs(386, 75).addBox(-45.0F, -30.7813F, -0.625F, 56.0F, 19.0F, 0.0F, new CubeDeformation(0.0F))
		.texOffs(368, 136).addBox(-45.0F, -12.0F, -11.0F, 56.0F, 22.0F, 22.0F, new CubeDeformation(0.0F)), PartPose.offset(-49.2188F, -7.5313F, 0.0F));

		PartDefinition Tail2 = Tail.addOrReplaceChild("Tail2", CubeListBuilder.create().texOffs(382, 454).addBox(-39.98F, -25.6606F, -0.5125F, 46.0F, 16.0F, 0.0F, new CubeDeformation(0.0F))
		.texOffs(384, 418).addBox(-36.98F, -9.8F, -9.02F, 46.0F, 18.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.offset(-51.5938F, 0.0F, 0.0F));

		PartDefinition Tail3 = Tail2.addOrReplaceChild("Tail3", CubeListBuilder.create().texOffs(388, 114).addBox(-106.75F, -3.0F, 0.0F, 66.0F, 0.0F, 22.0F, new CubeDeformation(0.0F))
		.texOffs(384, 390).addBox(-67.0F, -8.0F, -7.0F, 66.0F, 14.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.offset(-31.5F, 0.0F, 0.0F));

		// Tail3's sheet spans z 0..22. This box spans -22..0, which the pi flip turns into 0..22,
		// and the -21.7188 offset places it at about -21.7..0.3. Its x range becomes
		// -106.75..-40.75, the same as Tail3's sheet, so the two cover opposite sides.
		Tail3.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(388, 114).addBox(-61.0F, -3.0F, -22.0F, 66.0F, 0.0F, 22.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-45.75F, -5.9375F, -21.7188F, 3.1416F, 0.0F, 0.0F));
		// Texture offsets and box sizes are divided by these 1024 dimensions to get UVs, so
		// texOffs(498, 496) starts at about 0.486 and 0.484 of the texture.
		return LayerDefinition.create(meshdefinition, 1024, 1024);
	}

	/**
	 * Left empty, so every part keeps its createBodyLayer pose each frame and all arguments are
	 * ignored.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// ModelPart.render draws a part's children recursively, so this one call on Body2 covers
		// the whole tree, with the light, overlay and color values passed to every box.
		Body2.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
