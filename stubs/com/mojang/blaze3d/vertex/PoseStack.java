// Stand-in for the host: com.mojang.blaze3d.vertex.PoseStack of Minecraft 1.21.1.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

public class PoseStack {
	private final Deque<PoseStack.Pose> poseStack = new ArrayDeque<>();

	public PoseStack() {
		poseStack.add(new PoseStack.Pose(new Matrix4f()));
	}

	public void scale(float x, float y, float z) {
		last().pose.scale(x, y, z);
	}

	public void pushPose() {
		poseStack.addLast(new PoseStack.Pose(new Matrix4f(last().pose)));
	}

	public void popPose() {
		poseStack.removeLast();
	}

	public PoseStack.Pose last() {
		return poseStack.getLast();
	}

	/**
	 * Unlike Minecraft's Pose, keeps no normal matrix; scale changes the position matrix alone.
	 */
	public static final class Pose {
		final Matrix4f pose;

		Pose(Matrix4f pose) {
			this.pose = pose;
		}

		public Matrix4f pose() {
			return pose;
		}
	}
}
