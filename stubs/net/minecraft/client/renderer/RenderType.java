// Stand-in for the host: net.minecraft.client.renderer.RenderType of Minecraft 1.21.1.
// A render type here is its name and texture; toString shows both, as the host's does.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
	private final String name;
	private final ResourceLocation texture;

	RenderType(String name, ResourceLocation texture) {
		this.name = name;
		this.texture = texture;
	}

	public static RenderType entityCutoutNoCull(ResourceLocation location) {
		return new RenderType("entity_cutout_no_cull", location);
	}

	/** Drawn full-bright, as glowing eyes are. */
	public static RenderType eyes(ResourceLocation location) {
		return new RenderType("eyes", location);
	}

	@Override
	public String toString() {
		return "RenderType[" + name + ":" + texture + "]";
	}
}
