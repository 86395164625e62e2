package net.mcreator.bbv.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * The overworld dragon's breath. Keyframes are art and are not held here: each animation is a blank
 * placeholder, one second long, that moves no part.
 */
public class DragonextraanimationAnimation {
	public static final AnimationDefinition Breathmiddelhealth2 = AnimationDefinition.Builder.withLength(1.0F).build();
}
