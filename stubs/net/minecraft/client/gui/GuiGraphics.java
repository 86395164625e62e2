// Stand-in for the host: net.minecraft.client.gui.GuiGraphics of Minecraft 1.21.1.
// It draws nothing; it records each blit and drawString call so a run can show what was drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	/** Stand-in only: one line a call, e.g. "blit bbv:textures/a.png at 10,12 size 91x30". */
	public final List<String> drawn = new ArrayList<>();

	public GuiGraphics(Minecraft minecraft, MultiBufferSource bufferSource) {
	}

	public void blit(ResourceLocation atlasLocation, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
		drawn.add("blit " + atlasLocation + " at " + x + "," + y + " size " + width + "x" + height);
	}

	public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
		drawn.add("drawString " + text + " at " + x + "," + y);
		return x + font.width(text);
	}
}
