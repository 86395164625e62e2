// Stand-in for the host: net.minecraft.client.Minecraft of Minecraft 1.21.1.
// The stand-in's client start (net.neoforged.fml.StandInClient) constructs it from the baked
// layers; there is one per process, as in the host.
package net.minecraft.client;

import javax.annotation.Nullable;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

public class Minecraft {
	private static Minecraft instance;
	@Nullable
	public LocalPlayer player;
	@Nullable
	public ClientLevel level;
	/** The open screen; null in game. */
	@Nullable
	public Screen screen;
	public final Font font = new Font();
	public final ParticleEngine particleEngine = new ParticleEngine();
	private final Window window = new Window();
	private final EntityModelSet entityModels;
	private final EntityRenderDispatcher entityRenderDispatcher;

	public Minecraft(EntityModelSet entityModels) {
		instance = this;
		this.entityModels = entityModels;
		this.entityRenderDispatcher = new EntityRenderDispatcher(entityModels);
	}

	public static Minecraft getInstance() {
		return instance;
	}

	/** The level the client shows (null: none); its particles start afresh. */
	public void setLevel(@Nullable ClientLevel level) {
		this.level = level;
		particleEngine.setLevel(level);
	}

	public Window getWindow() {
		return window;
	}

	public EntityModelSet getEntityModels() {
		return entityModels;
	}

	public EntityRenderDispatcher getEntityRenderDispatcher() {
		return entityRenderDispatcher;
	}
}
