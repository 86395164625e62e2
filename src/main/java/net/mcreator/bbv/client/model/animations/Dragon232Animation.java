package net.mcreator.bbv.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * The dragon's walk with its head up. Keyframes are art and are not held here: each animation is a
 * blank placeholder, one second long, that moves no part.
 */
public class Dragon232Animation {
	public static final AnimationDefinition Walk_headupnew = AnimationDefinition.Builder.withLength(1.0F).build();
}
