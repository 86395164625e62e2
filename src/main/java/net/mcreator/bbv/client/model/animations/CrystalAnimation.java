package net.mcreator.bbv.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * The crystal's float and its sinking into the ground. Keyframes are art and are not held here:
 * each animation is a blank placeholder, one second long, that moves no part.
 */
public class CrystalAnimation {
	public static final AnimationDefinition Float = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition hideundergrown = AnimationDefinition.Builder.withLength(1.0F).build();
}
