/*
 * Holds a one-second looping rotation animation for the part named Fireball.
 */
package net.mcreator.bbv.client.model.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

public class fireballAnimation {
	/**
	 * X goes up by 360 degrees and Z by -360 each second, so the end pose matches the start and
	 * the loop has no jump; at 0.5 s it is (180, 0, -202.5).
	 */
	public static final AnimationDefinition Fall = AnimationDefinition.Builder.withLength(1.0F).looping()
			.addAnimation("Fireball",
					new AnimationChannel(AnimationChannel.Targets.ROTATION,
							new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, -22.5F),
									AnimationChannel.Interpolations.LINEAR),
							new Keyframe(1.0F, KeyframeAnimations.degreeVec(360.0F, 0.0F, -382.5F),
									AnimationChannel.Interpolations.LINEAR))).build();
}
