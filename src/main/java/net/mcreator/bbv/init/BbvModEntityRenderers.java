/*
 * On the client only, binds each of the mod's entity types to the renderer that draws it during
 * NeoForge's renderer registration event on the mod bus. Calling get() on each entity holder works
 * here because entity types are already registered when this event fires. Each renderer is passed
 * as a constructor reference, and the game later calls it with a render context to build the
 * renderer.
 */
package net.mcreator.bbv.init;

import net.mcreator.bbv.client.renderer.CrystalRenderer;
import net.mcreator.bbv.client.renderer.EyeofenderentityRenderer;
import net.mcreator.bbv.client.renderer.FireballRenderer;
import net.mcreator.bbv.client.renderer.FireballfallRenderer;
import net.mcreator.bbv.client.renderer.PLAYERPLACEDCrystalRenderer;
import net.mcreator.bbv.client.renderer.PlanetRenderer;
import net.mcreator.bbv.client.renderer.PortalRenderer;
import net.mcreator.bbv.client.renderer.TheEnderDragonRenderer;
import net.mcreator.bbv.client.renderer.TheEnderDragonoverworldRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Dist.CLIENT keeps this subscriber from being loaded on a dedicated server, which does not have
 * the client renderer classes.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BbvModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(BbvModEntities.CRYSTAL.get(), CrystalRenderer::new);
		event.registerEntityRenderer(BbvModEntities.THE_ENDER_DRAGON.get(), TheEnderDragonRenderer::new);
		event.registerEntityRenderer(BbvModEntities.FIREBALL.get(), FireballRenderer::new);
		event.registerEntityRenderer(BbvModEntities.PLAYERPLACED_CRYSTAL.get(), PLAYERPLACEDCrystalRenderer::new);
		// FIRE reuses the vanilla ThrownItemRenderer, which draws the entity as a flat item sprite
		// facing the camera instead of with a custom model.
		event.registerEntityRenderer(BbvModEntities.FIRE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(BbvModEntities.THE_ENDER_DRAGONOVERWORLD.get(), TheEnderDragonoverworldRenderer::new);
		event.registerEntityRenderer(BbvModEntities.PLANET.get(), PlanetRenderer::new);
		event.registerEntityRenderer(BbvModEntities.PORTAL.get(), PortalRenderer::new);
		event.registerEntityRenderer(BbvModEntities.FIREBALLFALL.get(), FireballfallRenderer::new);
		event.registerEntityRenderer(BbvModEntities.EYEOFENDERENTITY.get(), EyeofenderentityRenderer::new);
	}
}
