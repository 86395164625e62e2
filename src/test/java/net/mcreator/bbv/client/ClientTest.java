/*
 * Tests the mod's client side: model layers and renderers, the low-health layer of the boss
 * dragon, which animation states each synced value starts, particle providers and the dust
 * particle's motion, and the boss bar overlay. render and drawBar capture what is asked to be
 * drawn as text, and started reads the animation state fields by reflection, so the tests compare
 * plain lists and sets. Map variables taken from a client level are shared with other code, so the
 * tests that change cutscene or renderlinestrue put them back in finally blocks.
 */
package net.mcreator.bbv.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Consumer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.bbv.client.model.ModelCrystal;
import net.mcreator.bbv.client.model.ModelCustomModel;
import net.mcreator.bbv.client.model.ModelDragon;
import net.mcreator.bbv.client.model.ModelPortal;
import net.mcreator.bbv.client.model.Modelfireball;
import net.mcreator.bbv.entity.TheEnderDragonEntity;
import net.mcreator.bbv.entity.TheEnderDragonoverworldEntity;
import net.mcreator.bbv.init.BbvModEntities;
import net.mcreator.bbv.init.BbvModParticleTypes;
import net.mcreator.bbv.network.BbvModVariables;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.neoforged.fml.StandInHost;
import net.neoforged.neoforge.client.event.CustomizeGuiOverlayEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;

/** The client side of the loaded mod: models, renderers, animation states, particles, boss bar. */
class ClientTest {
	/**
	 * Starts the host if needed and returns its single client.
	 */
	static Minecraft client() {
		StandInHost.get();
		return Minecraft.getInstance();
	}

	@Test
	void everyLayerBakesAndEveryEntityTypeHasARenderer() {
		Minecraft mc = client();
		// Each of the five model layers must bake; then each of the ten entity types in the bbv
		// namespace must get a renderer for an entity made in an End client level.
		for (ModelLayerLocation layer : List.of(ModelCustomModel.LAYER_LOCATION, ModelCrystal.LAYER_LOCATION, ModelPortal.LAYER_LOCATION, Modelfireball.LAYER_LOCATION, ModelDragon.LAYER_LOCATION))
			assertNotNull(mc.getEntityModels().bakeLayer(layer), layer.toString());
		ClientLevel level = new ClientLevel(Level.END);
		List<EntityType<?>> types = BuiltInRegistries.ENTITY_TYPE.keySet().stream().filter(rl -> rl.getNamespace().equals("bbv")).<EntityType<?>>map(BuiltInRegistries.ENTITY_TYPE::get).toList();
		assertEquals(10, types.size());
		for (EntityType<?> type : types)
			assertNotNull(mc.getEntityRenderDispatcher().getRenderer(type.create(level)), type.toString());
	}

	@Test
	void bossDragonDrawsItsLowHealthLayerOnlyBelowHalfHealth() {
		Minecraft mc = client();
		TheEnderDragonEntity dragon = BbvModEntities.THE_ENDER_DRAGON.get().create(new ClientLevel(Level.END));
		String base = "RenderType[entity_cutout_no_cull:bbv:textures/entities/img_3021.png]";
		String lowHealth = "RenderType[entity_cutout_no_cull:bbv:textures/entities/img_2914_1.png]";
		String eyes = "RenderType[eyes:bbv:textures/entities/download_2_1_1.png]";
		// At exactly half health only the base texture and the eyes layer are asked for; one point
		// below half adds the low-health texture between them.
		dragon.setHealth(dragon.getMaxHealth() / 2);
		assertEquals(List.of(base, eyes), render(mc, dragon));
		dragon.setHealth(dragon.getMaxHealth() / 2 - 1);
		assertEquals(List.of(base, lowHealth, eyes), render(mc, dragon));
	}

	/** The render types asked for, in order. */
	static List<String> render(Minecraft mc, Entity entity) {
		// Collects each render type as the dispatcher asks for it; the returned consumer discards
		// every vertex, since only the order of requests is checked.
		List<String> asked = new ArrayList<>();
		mc.getEntityRenderDispatcher().render(entity, 0, 0, 0, 0, 1, new PoseStack(), type -> {
			asked.add(type.toString());
			return new VertexConsumer() {
			};
		}, 0xF000F0);
		return asked;
	}

	@Test
	void animationStatesFollowSyncedDataOnTheClientOnly() {
		StandInHost host = StandInHost.get();
		ClientLevel client = new ClientLevel(Level.END);
		BbvModVariables.MapVariables vars = BbvModVariables.MapVariables.get(client);
		// The boss dragon's states (animationStateN) and the synced data that starts them.
		List<Object[]> cases = new ArrayList<>(List.<Object[]>of(
				new Object[] {new int[] {0}, (Consumer<TheEnderDragonEntity>) d -> d.getEntityData().set(TheEnderDragonEntity.DATA_phase, 1)},
				new Object[] {new int[] {13}, (Consumer<TheEnderDragonEntity>) d -> d.getEntityData().set(TheEnderDragonEntity.DATA_attackmiddel, true)},
				new Object[] {new int[] {1}, (Consumer<TheEnderDragonEntity>) d -> d.getEntityData().set(TheEnderDragonEntity.DATA_breathfly, true)},
				new Object[] {new int[] {15}, (Consumer<TheEnderDragonEntity>) d -> d.getEntityData().set(TheEnderDragonEntity.DATA_LOOKDOWN, true)},
				new Object[] {new int[] {16}, (Consumer<TheEnderDragonEntity>) d -> d.getEntityData().set(TheEnderDragonEntity.DATA_isbiting, true)},
				new Object[] {new int[] {17}, (Consumer<TheEnderDragonEntity>) d -> d.getEntityData().set(TheEnderDragonEntity.DATA_roaranimation, true)},
				new Object[] {new int[] {4}, (Consumer<TheEnderDragonEntity>) d -> d.setDeltaMovement(0.5, 0, 0)},
				new Object[] {new int[] {14}, (Consumer<TheEnderDragonEntity>) d -> {
					d.setDeltaMovement(0.5, 0, 0);
					d.setHealth(d.getMaxHealth() / 8);
				}},
				new Object[] {new int[] {9}, (Consumer<TheEnderDragonEntity>) d -> d.getEntityData().set(TheEnderDragonEntity.DATA_dive, true)},
				new Object[] {new int[] {11}, (Consumer<TheEnderDragonEntity>) d -> {
					d.getEntityData().set(TheEnderDragonEntity.DATA_dive, true);
					vars.cutscene = true;
				}},
				new Object[] {new int[] {12}, (Consumer<TheEnderDragonEntity>) d -> vars.cutscene = true}));
		// Attack type n starts attackStates[n - 1]; type 5 starts two states, 18 and 19.
		int[][] attackStates = {{2}, {3}, {8}, {10}, {18, 19}, {20}};
		for (int type = 1; type <= 6; type++) {
			int t = type;
			cases.add(new Object[] {attackStates[type - 1], (Consumer<TheEnderDragonEntity>) d -> d.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, t)});
		}
		// Undoes every setup, including the shared cutscene flag, so the states a case started
		// must stop on the next tick.
		Consumer<TheEnderDragonEntity> reset = d -> {
			d.getEntityData().set(TheEnderDragonEntity.DATA_phase, 0);
			d.getEntityData().set(TheEnderDragonEntity.DATA_attacktype, 0);
			for (var flag : List.of(TheEnderDragonEntity.DATA_attackmiddel, TheEnderDragonEntity.DATA_breathfly, TheEnderDragonEntity.DATA_LOOKDOWN, TheEnderDragonEntity.DATA_isbiting, TheEnderDragonEntity.DATA_roaranimation, TheEnderDragonEntity.DATA_dive))
				d.getEntityData().set(flag, false);
			d.setDeltaMovement(0, 0, 0);
			d.setHealth(d.getMaxHealth());
			vars.cutscene = false;
		};
		// At rest on the ground only the idle state (5) runs; it stops in flight (phase 1).
		TheEnderDragonEntity idle = BbvModEntities.THE_ENDER_DRAGON.get().create(client);
		idle.tick();
		assertEquals(Set.of(5), started(idle));
		idle.getEntityData().set(TheEnderDragonEntity.DATA_phase, 1);
		idle.tick();
		assertFalse(started(idle).contains(5));
		Set<Integer> covered = new TreeSet<>(Set.of(5));
		// A dragon in a server level gets the same setups and must start no state, since the
		// states are only driven on the client.
		Level server = host.startServer().overworld();
		try {
			for (Object[] c : cases) {
				Set<Integer> states = toSet((int[]) c[0]);
				@SuppressWarnings("unchecked")
				Consumer<TheEnderDragonEntity> setup = (Consumer<TheEnderDragonEntity>) c[1];
				TheEnderDragonEntity dragon = BbvModEntities.THE_ENDER_DRAGON.get().create(client);
				// The first tick shows that the fresh dragon has not already started the case's
				// states before the setup.
				dragon.tick();
				assertTrue(disjoint(states, started(dragon)), states.toString());
				setup.accept(dragon);
				dragon.tick();
				assertTrue(started(dragon).containsAll(states), states + " started: " + started(dragon));
				covered.addAll(states);
				reset.accept(dragon);
				dragon.tick();
				assertTrue(disjoint(states, started(dragon)), states + " stopped: " + started(dragon));
				TheEnderDragonEntity onServer = BbvModEntities.THE_ENDER_DRAGON.get().create(server);
				setup.accept(onServer);
				onServer.tick();
				assertEquals(Set.of(), started(onServer));
				// The server dragon does not go through reset, so the cutscene flag set by its
				// setup is cleared here.
				vars.cutscene = false;
			}
		} finally {
			vars.cutscene = false;
		}
		// The eleven cases cover 0, 1, 4, 9, 11, 12, 13, 14, 15, 16 and 17, the six attack types
		// add 2, 3, 8, 10, 18, 19 and 20, and the idle state 5 makes 19.
		assertEquals(19, covered.size());
		// The overworld dragon: flight unless breath attack type 2; type 1 and 2 each start a breath.
		TheEnderDragonoverworldEntity overworld = BbvModEntities.THE_ENDER_DRAGONOVERWORLD.get().create(client);
		int[][] overworldStates = {{0}, {0, 1}, {2}};
		// The same dragon is reused, so the exact-set check also proves that the states of the
		// previous type stop; for example type 2 must leave only 2 running after type 1 ran 0 and
		// 1.
		for (int type = 0; type <= 2; type++) {
			overworld.getEntityData().set(TheEnderDragonoverworldEntity.DATA_breathattacktype, type);
			overworld.tick();
			assertEquals(toSet(overworldStates[type]), started(overworld));
		}
		// The crystal floats while the map variable renderlinestrue is set, else it hides underground.
		Entity crystal = BbvModEntities.CRYSTAL.get().create(client);
		// The flag belongs to the shared map variables, so its value is kept and put back
		// afterwards.
		boolean lines = vars.renderlinestrue;
		try {
			vars.renderlinestrue = true;
			crystal.tick();
			assertEquals(Set.of(0), started(crystal));
			vars.renderlinestrue = false;
			crystal.tick();
			assertEquals(Set.of(1), started(crystal));
		} finally {
			vars.renderlinestrue = lines;
		}
	}

	/**
	 * True when no element of a is also in b.
	 */
	static boolean disjoint(Set<Integer> a, Set<Integer> b) {
		return a.stream().noneMatch(b::contains);
	}

	static Set<Integer> toSet(int[] values) {
		// A TreeSet keeps the numbers sorted, so failure messages list them in order.
		Set<Integer> set = new TreeSet<>();
		for (int v : values)
			set.add(v);
		return set;
	}

	/** The numbers of the entity's started animationStateN fields. */
	static Set<Integer> started(Entity entity) {
		Set<Integer> started = new TreeSet<>();
		// getFields gives only public fields, inherited ones included; each field whose name
		// starts with animationState and whose state is started adds the number after that prefix.
		for (Field field : entity.getClass().getFields()) {
			try {
				if (field.getName().startsWith("animationState") && ((AnimationState) field.get(entity)).isStarted())
					started.add(Integer.parseInt(field.getName().substring("animationState".length())));
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		return started;
	}

	@Test
	void particleTypesHaveProvidersAndDustSlowsLivesAndSpinsUp() throws ReflectiveOperationException {
		Minecraft mc = client();
		mc.setLevel(new ClientLevel(Level.END));
		for (var type : List.of(BbvModParticleTypes.SMOKE, BbvModParticleTypes.PARTICLE, BbvModParticleTypes.DRAGONEXPLOSION, BbvModParticleTypes.PARTICLEDUST))
			assertNotNull(mc.particleEngine.createParticle(type.get(), 0, 0, 0, 0, 0, 0), type.getId().toString());
		// The dust particle keeps 0.3 of its given speed: 1, 2, -1 becomes 0.3, 0.6, -0.3.
		Particle dust = mc.particleEngine.createParticle(BbvModParticleTypes.PARTICLEDUST.get(), 0, 0, 0, 1, 2, -1);
		assertEquals(0.3, field(dust, "xd"), 1e-9);
		assertEquals(0.6, field(dust, "yd"), 1e-9);
		assertEquals(-0.3, field(dust, "zd"), 1e-9);
		Set<Integer> lifetimes = new TreeSet<>();
		// Over 300 draws the dust lifetime must take each whole value from 35 to 44 and no other.
		for (int i = 0; i < 300; i++)
			lifetimes.add(mc.particleEngine.createParticle(BbvModParticleTypes.PARTICLEDUST.get(), 0, 0, 0, 0, 0, 0).getLifetime());
		assertEquals(List.of(35, 36, 37, 38, 39, 40, 41, 42, 43, 44), new ArrayList<>(lifetimes));
		// The roll gained per tick must grow on every tick while the particle is alive; the first
		// tick only has to beat -1.
		double lastSpin = -1;
		for (int tick = 1; tick <= dust.getLifetime(); tick++) {
			dust.tick();
			assertTrue(dust.isAlive());
			double spin = field(dust, "roll") - field(dust, "oRoll");
			assertTrue(spin > lastSpin, "tick " + tick);
			lastSpin = spin;
		}
		// One tick past its lifetime the particle is dead.
		dust.tick();
		assertFalse(dust.isAlive());
	}

	static double field(Particle particle, String name) throws ReflectiveOperationException {
		// Reads a field declared on Particle itself by reflection and widens it to double, so
		// float and int fields compare the same way.
		Field field = Particle.class.getDeclaredField(name);
		field.setAccessible(true);
		return ((Number) field.get(particle)).doubleValue();
	}

	@Test
	void enderDragonBossBarReplacesTheVanillaBarOthersKeepIt() {
		Minecraft mc = client();
		// The background is 182 wide at the bar's 120,40 position, and the fill is 182 times the
		// progress, cut to a whole number: 182 x 0.25 = 45.5 gives 45.
		String bg = "blit bbv:textures/screens/enderdragonbar2.png at 120,40 size 182x30";
		String fill = "blit bbv:textures/screens/enderdragonbar1.png at 120,40 size 45x30";
		// The name is centred on the screen: 427 / 2 - (16 characters x 6 px) / 2.
		String name = "drawString The Ender Dragon at 165,30";
		assertEquals(List.of(bg, fill, name), drawBar(mc, "The Ender Dragon", 0.25F, true));
		assertEquals(List.of(bg, fill.replace("45x30", "182x30"), name), drawBar(mc, "The Ender Dragon", 1.0F, true));
		// At 0.005 the fill is 182 x 0.005 = 0.91, which becomes 0, so the fill is not drawn at
		// all.
		assertEquals(List.of(bg, name), drawBar(mc, "The Ender Dragon", 0.005F, true));
		// A bar for any other boss is not cancelled and the mod draws nothing, leaving the vanilla
		// bar.
		assertEquals(List.of(), drawBar(mc, "Wither", 0.5F, false));
	}

	@Test
	void theBossDragonsOwnBarIsDrawnByBossbar() throws ReflectiveOperationException {
		Minecraft mc = client();
		ServerLevel level = StandInHost.get().startServer().getLevel(Level.END);
		// The spawned boss dragon's bar is a private field read by reflection; its name and
		// progress are passed to the overlay as a client would receive them.
		TheEnderDragonEntity dragon = BbvModEntities.THE_ENDER_DRAGON.get().spawn(level, new BlockPos(5, 80, 5), MobSpawnType.SPAWN_EGG);
		Field bossInfo = TheEnderDragonEntity.class.getDeclaredField("bossInfo");
		bossInfo.setAccessible(true);
		BossEvent bar = (BossEvent) bossInfo.get(dragon);
		// The client's overlay gets the bar's name and progress from the server.
		List<String> drawn = drawBar(mc, bar.getName().getString(), bar.getProgress(), true);
		assertEquals(2, drawn.stream().filter(d -> d.startsWith("blit bbv:textures/screens/enderdragonbar")).count(), drawn.toString());
		// In another game language the client reads the translated name.
		Language english = Language.getInstance();
		// Swaps in a language that gives the dragon's name key another text, so the bar still has
		// to be drawn when the name is not the English one.
		Language.inject(new Language() {
			@Override
			public String getOrDefault(String key) {
				return key.equals("entity.bbv.the_ender_dragon") ? "Ender Ejderhası" : english.getOrDefault(key);
			}
		});
		try {
			assertEquals(2, drawBar(mc, bar.getName().getString(), bar.getProgress(), true).stream().filter(d -> d.startsWith("blit bbv:textures/screens/enderdragonbar")).count());
		} finally {
			// Restores the previous language even if the check fails, since other tests read names
			// through it.
			Language.inject(english);
		}
	}

	/** Posts the boss bar event as the host does before drawing a bar; checks the cancel and gives what was drawn. */
	static List<String> drawBar(Minecraft mc, String name, float progress, boolean cancelled) {
		// The bar is purple and notched; it is posted at 120,40 with 19 as the last event
		// argument, and the returned list is whatever the graphics recorded while the event was
		// handled.
		GuiGraphics graphics = new GuiGraphics(mc, null);
		LerpingBossEvent boss = new LerpingBossEvent(UUID.randomUUID(), Component.literal(name), progress, BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.NOTCHED_20, false, false, false);
		CustomizeGuiOverlayEvent.BossEventProgress event = NeoForge.EVENT_BUS.post(new CustomizeGuiOverlayEvent.BossEventProgress(mc.getWindow(), graphics, DeltaTracker.ONE, boss, 120, 40, 19));
		assertEquals(cancelled, event.isCanceled());
		return graphics.drawn;
	}
}
