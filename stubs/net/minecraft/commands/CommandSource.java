// Stand-in for the host: net.minecraft.commands.CommandSource of Minecraft 1.21.1.
package net.minecraft.commands;

public interface CommandSource {
	CommandSource NULL = new CommandSource() {
	};
}
