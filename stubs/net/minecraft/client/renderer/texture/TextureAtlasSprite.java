// Stand-in for the host: net.minecraft.client.renderer.texture.TextureAtlasSprite of Minecraft 1.21.1.
// Textures are art and are not here: a sprite is its name.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
	private final ResourceLocation name;

	public TextureAtlasSprite(ResourceLocation name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "TextureAtlasSprite{name='" + name + "'}";
	}
}
