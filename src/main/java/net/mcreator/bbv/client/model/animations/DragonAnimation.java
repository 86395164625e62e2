/*
 * Keeps the dragon's named keyframe animations as static constants. Each definition is built once,
 * when the class first loads, and the same object is then shared by every reader. Adding an
 * animation means adding another constant built the same way.
 */
package net.mcreator.bbv.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * The dragon's keyframe animations. Keyframes are art and are not held here: each animation is a
 * blank placeholder, one second long, that moves no part.
 */
public class DragonAnimation {
	/**
	 * withLength(1.0F) gives a length in seconds. With no keyframes added and no looping() call,
	 * each definition runs once over one second and moves nothing.
	 */
	public static final AnimationDefinition Fly = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition Firefly = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition Smack = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition Stomp = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition Walk_headlow = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition Groundidle = AnimationDefinition.Builder.withLength(1.0F).build();
	/**
	 * Right and left turns are a pair. Both are empty, so in play they look the same.
	 */
	public static final AnimationDefinition turnright = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition turnleft = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition Tailwip = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition Dive = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition Slide = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition Flytolatchontower = AnimationDefinition.Builder.withLength(1.0F).build();
	/**
	 * Like the rest, this is built without looping, so it does not repeat by itself.
	 */
	public static final AnimationDefinition Cutscene = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition Breathmiddelhealth = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition Bite = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition Roar = AnimationDefinition.Builder.withLength(1.0F).build();
	/**
	 * The last constant. Every definition here has the same one-second length.
	 */
	public static final AnimationDefinition Groundbreath = AnimationDefinition.Builder.withLength(1.0F).build();
}
