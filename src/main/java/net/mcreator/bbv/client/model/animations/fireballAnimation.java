package net.mcreator.bbv.client.model.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

public class fireballAnimation {
	/**
	 * The rotation goes from (0, 0, -22.5) to (360, 0, -382.5) in 1.0 s, one full turn on both X
	 * and Z, so the end pose equals the start pose.
	 */
	public static final AnimationDefinition Fall = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_()
			.m_232279_("Fireball",
					new AnimationChannel(AnimationChannel.Targets.f_232251_,
							new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -22.5F),
									AnimationChannel.Interpolations.f_232229_),
							new Keyframe(1.0F, KeyframeAnimations.m_253186_(360.0F, 0.0F, -382.5F),
									AnimationChannel.Interpolations.f_232229_))).m_232282_();
}
