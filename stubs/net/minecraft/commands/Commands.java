// Stand-in for the host: net.minecraft.commands.Commands of Minecraft 1.21.1. It records each command
// in the source's level and runs the one form the mod sends: kill @e[name=NAME], in every level.
package net.minecraft.commands;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.world.entity.Entity;

public class Commands {
	private static final Pattern KILL_BY_NAME = Pattern.compile("kill @e\\[name=([^\\]]+)\\]");

	public void performPrefixedCommand(CommandSourceStack source, String command) {
		String line = command.startsWith("/") ? command.substring(1) : command;
		source.getLevel().record("command " + line);
		Matcher kill = KILL_BY_NAME.matcher(line);
		if (kill.matches())
			for (net.minecraft.server.level.ServerLevel level : source.getLevel().getServer().getAllLevels())
				for (Entity entity : level.getEntities())
					if (entity.getCustomName() != null && entity.getCustomName().getString().equals(kill.group(1)))
						entity.discard();
	}
}
