// Stand-in for the host: net.minecraft.commands.CommandSourceStack of Minecraft 1.21.1.
package net.minecraft.commands;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private final ServerLevel level;

	public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission, String name, Component displayName, MinecraftServer server,
			@Nullable Entity entity) {
		this.level = level;
	}

	/**
	 * Returns this unchanged; Minecraft returns a copy that sends no feedback.
	 */
	public CommandSourceStack withSuppressedOutput() {
		return this;
	}

	public ServerLevel getLevel() {
		return level;
	}
}
