// Stand-in for the host: net.minecraft.client.animation.Keyframe of Minecraft 1.21.1.
package net.minecraft.client.animation;

import org.joml.Vector3f;

public record Keyframe(float timestamp, Vector3f target, AnimationChannel.Interpolation interpolation) {
}
