package net.mcreator.bbv.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * The dragon looking down. Keyframes are art and are not held here: each animation is a blank
 * placeholder, one second long, that moves no part.
 */
public class LOOKDOWNAnimation {
	public static final AnimationDefinition Lookdown = AnimationDefinition.Builder.withLength(1.0F).build();
}
