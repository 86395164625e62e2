// Stand-in for the host: net.minecraft.client.gui.Font of Minecraft 1.21.1.
// Glyphs are art: every character is 6 px wide (5 px and 1 px of spacing, as most of the default
// font's are).
package net.minecraft.client.gui;

public class Font {
	public int width(String text) {
		return text.length() * 6;
	}
}
