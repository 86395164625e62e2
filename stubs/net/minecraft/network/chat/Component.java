// Stand-in for the host: net.minecraft.network.chat.Component of Minecraft 1.21.1 (plain text only).
package net.minecraft.network.chat;

public interface Component {
	String getString();

	static Component literal(String text) {
		return () -> text;
	}

	/** Read from the en_us language of the loaded mods; the key itself where none has it. */
	static Component translatable(String key) {
		return () -> net.minecraft.locale.Language.getInstance().getOrDefault(key);
	}
}
