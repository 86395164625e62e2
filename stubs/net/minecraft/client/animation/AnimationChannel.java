// Stand-in for the host: net.minecraft.client.animation.AnimationChannel of Minecraft 1.21.1.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;

import org.joml.Vector3f;

public record AnimationChannel(AnimationChannel.Target target, Keyframe... keyframes) {
	public interface Interpolation {
		Vector3f apply(Vector3f dest, float alpha, Keyframe[] keyframes, int currentFrame, int targetFrame, float scale);
	}

	/**
	 * LINEAR only; Minecraft's adds CATMULLROM.
	 */
	public static class Interpolations {
		public static final AnimationChannel.Interpolation LINEAR = (dest, alpha, keyframes, currentFrame, targetFrame, scale) ->
				keyframes[currentFrame].target().lerp(keyframes[targetFrame].target(), alpha, dest).mul(scale);
	}

	public interface Target {
		void apply(ModelPart part, Vector3f value);
	}

	/**
	 * ROTATION only; Minecraft's adds POSITION and SCALE.
	 */
	public static class Targets {
		public static final AnimationChannel.Target ROTATION = ModelPart::offsetRotation;
	}
}
