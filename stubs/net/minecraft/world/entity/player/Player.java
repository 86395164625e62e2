// Stand-in for the host: net.minecraft.world.entity.player.Player of Minecraft 1.21.1.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
	private final Abilities abilities = new Abilities();
	private final String name;

	@SuppressWarnings("unchecked")
	protected Player(Level level, String name) {
		super((EntityType<? extends LivingEntity>) (EntityType<?>) EntityType.PLAYER, level);
		this.name = name;
	}

	/** As in the host, a player's tick is framed by PlayerTickEvent.Pre and Post, on either side. */
	@Override
	public void tick() {
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
		super.tick();
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
	}

	public Abilities getAbilities() {
		return abilities;
	}

	/** Shown in the action bar (true) or in chat; the level records it. */
	public void displayClientMessage(Component message, boolean actionBar) {
		level().record("message to " + name + ": " + message.getString());
	}

	public String getScoreboardName() {
		return name;
	}

	public boolean isSpectator() {
		return false;
	}

	@Override
	public Component getDisplayName() {
		return Component.literal(name);
	}
}
