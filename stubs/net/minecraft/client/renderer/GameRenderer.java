// Stand-in for the host: net.minecraft.client.renderer.GameRenderer of Minecraft 1.21.1.
package net.minecraft.client.renderer;

public class GameRenderer {
	/** In blocks: the render distance option (12 chunks by default) times 16. */
	private float renderDistance = 12 * 16;

	public float getRenderDistance() {
		return renderDistance;
	}
}
