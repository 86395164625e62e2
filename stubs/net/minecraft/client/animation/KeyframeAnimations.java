// Stand-in for the host: net.minecraft.client.animation.KeyframeAnimations of Minecraft 1.21.1.
package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.HierarchicalModel;

import org.joml.Vector3f;

public class KeyframeAnimations {
	/**
	 * Adds each bone's channels at the given time (in ms; wrapped by the length when looping) to the
	 * model's parts: between two keyframes by the later one's interpolation, held after the last.
	 */
	public static void animate(HierarchicalModel<?> model, AnimationDefinition animationDefinition, long accumulatedTime, float scale, Vector3f animationVecCache) {
		float seconds = accumulatedTime / 1000.0F;
		if (animationDefinition.looping() && animationDefinition.lengthInSeconds() > 0)
			seconds %= animationDefinition.lengthInSeconds();
		for (Map.Entry<String, List<AnimationChannel>> entry : animationDefinition.boneAnimations().entrySet()) {
			float time = seconds;
			model.getAnyDescendantWithName(entry.getKey()).ifPresent(part -> entry.getValue().forEach(channel -> {
				Keyframe[] keyframes = channel.keyframes();
				int next = 0;
				while (next < keyframes.length && keyframes[next].timestamp() < time)
					next++;
				int current = Math.max(0, next - 1);
				next = Math.min(keyframes.length - 1, current + 1);
				float span = keyframes[next].timestamp() - keyframes[current].timestamp();
				float alpha = next != current && span > 0 ? Math.min(1.0F, Math.max(0.0F, (time - keyframes[current].timestamp()) / span)) : 0.0F;
				keyframes[next].interpolation().apply(animationVecCache, alpha, keyframes, current, next, scale);
				channel.target().apply(part, animationVecCache);
			}));
		}
	}

	/** Degrees to radians. */
	public static Vector3f degreeVec(float xDegrees, float yDegrees, float zDegrees) {
		return new Vector3f(xDegrees * (float) (Math.PI / 180.0), yDegrees * (float) (Math.PI / 180.0), zDegrees * (float) (Math.PI / 180.0));
	}
}
