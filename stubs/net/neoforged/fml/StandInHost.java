// Stand-in for the host: the part of NeoForge's loader that starts a mod. It finds each mod by its
// META-INF/neoforge.mods.toml, constructs the @Mod class with the mod bus, registers each
// @EventBusSubscriber class on its bus and side, posts the registration and setup events in the
// host's order, and runs a server. Not a class of the real host.
// The host tells its logical sides apart by thread; here both run on one thread, so the stand-in
// marks the client's work (its ticks, key handling, rendering and the payloads it receives) as the
// client side, and everything else, server ticks and what a test calls on the server's objects,
// runs as the server (net.neoforged.fml.util.thread.EffectiveSide).
package net.neoforged.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class StandInHost {
	static {
		// The event bus logs through log4j-api; the stand-in prints that to the console.
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
	}

	private static StandInHost instance;
	private static final ThreadLocal<LogicalSide> SIDE = ThreadLocal.withInitial(() -> LogicalSide.SERVER);
	/** The stand-in runs the client and its integrated server in one process, as single player does. */
	public final Dist dist = Dist.CLIENT;
	public final IEventBus modBus = BusBuilder.builder().build();
	public final List<String> modIds = new ArrayList<>();
	/** The dimensions of the mods' data (data/NAMESPACE/dimension/NAME.json). */
	public final List<ResourceLocation> dimensions = new ArrayList<>();
	public final List<KeyMapping> keyMappings = new ArrayList<>();
	public final Map<ResourceKey<CreativeModeTab>, CreativeModeTab> creativeTabs = new LinkedHashMap<>();

	/** Loads the mods once per process; later calls give the same host. */
	public static synchronized StandInHost get() {
		if (instance == null) {
			instance = new StandInHost();
			instance.load();
		}
		return instance;
	}

	/** The logical side the current call runs as. */
	public static LogicalSide side() {
		return SIDE.get();
	}

	/** Runs work as that side, then goes back to the side the call came from. */
	public static void runAs(LogicalSide side, Runnable work) {
		LogicalSide caller = SIDE.get();
		SIDE.set(side);
		try {
			work.run();
		} finally {
			SIDE.set(caller);
		}
	}

	private void load() {
		List<Class<?>> classes = new ArrayList<>();
		try {
			for (URL url : Collections.list(getClass().getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
				Path toml = Paths.get(url.toURI());
				String text = Files.readString(toml, StandardCharsets.UTF_8);
				Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(text.split("\\[\\[dependencies")[0]);
				while (m.find())
					modIds.add(m.group(1));
				Path root = toml.getParent().getParent();
				try (Stream<Path> files = Files.walk(root)) {
					for (Path file : files.sorted().toList()) {
						String relative = root.relativize(file).toString().replace(java.io.File.separatorChar, '/');
						Matcher dimension = Pattern.compile("data/([^/]+)/dimension/([^/]+)\\.json").matcher(relative);
						if (dimension.matches())
							dimensions.add(ResourceLocation.fromNamespaceAndPath(dimension.group(1), dimension.group(2)));
						if (!relative.endsWith(".class"))
							continue;
						classes.add(Class.forName(relative.replace('/', '.').replaceAll("\\.class$", ""), false, getClass().getClassLoader()));
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (Exception e) {
			throw new IllegalStateException("Could not read the mods", e);
		}
		for (Class<?> cls : classes) {
			Mod mod = cls.getAnnotation(Mod.class);
			if (mod != null && modIds.contains(mod.value())) {
				try {
					cls.getConstructor(IEventBus.class).newInstance(modBus);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Could not construct " + cls, e);
				}
			}
		}
		for (Class<?> cls : classes) {
			EventBusSubscriber subscriber = cls.getAnnotation(EventBusSubscriber.class);
			if (subscriber == null || !List.of(subscriber.value()).contains(dist))
				continue;
			if (!subscriber.modid().isEmpty() && !modIds.contains(subscriber.modid()))
				continue;
			(subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(cls);
		}
		NeoForgeRegistries.ATTACHMENT_TYPES.keySet();
		for (Map.Entry<ResourceKey<?>, MappedRegistry<?>> registry : BuiltInRegistries.REGISTRIES.entrySet())
			modBus.post(new RegisterEvent(castKey(registry.getKey()), registry.getValue()));
		modBus.post(new EntityAttributeCreationEvent());
		modBus.post(new RegisterSpawnPlacementsEvent());
		modBus.post(new RegisterPayloadHandlersEvent());
		FMLCommonSetupEvent common = modBus.post(new FMLCommonSetupEvent());
		common.runEnqueuedWork();
		if (dist.isClient()) {
			StandInClient.start(modBus);
			keyMappings.addAll(modBus.post(new RegisterKeyMappingsEvent()).registered);
		}
		for (ResourceKey<CreativeModeTab> key : CreativeModeTabs.ALL) {
			CreativeModeTab tab = new CreativeModeTab();
			modBus.post(new BuildCreativeModeTabContentsEvent(tab, key));
			creativeTabs.put(key, tab);
		}
	}

	/**
	 * This process's client joins the server: a server player in that level, with the data the
	 * world saved for it, and the client's own player in a client level of the same dimension; then
	 * the server posts PlayerLoggedInEvent, as the host does.
	 */
	public ServerPlayer joinClient(MinecraftServer server, ResourceKey<Level> dimension) {
		ServerLevel level = server.getLevel(dimension);
		ServerPlayer player = new ServerPlayer(server, level, "Dev");
		server.loadPlayer(player);
		level.addNewPlayer(player);
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.setLevel(new ClientLevel(dimension));
		minecraft.player = new LocalPlayer(minecraft.level, "Dev");
		minecraft.level.addFreshEntity(minecraft.player);
		NetworkRegistry.connectedPlayer = player;
		NetworkRegistry.clientPlayer = minecraft.player;
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	/** One client tick, on the client side: the client level's entities tick between Pre and Post. */
	public void tickClient() {
		runAs(LogicalSide.CLIENT, () -> {
			NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
			ClientLevel level = Minecraft.getInstance().level;
			if (level != null)
				level.tickEntities();
			NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
		});
	}

	@SuppressWarnings("unchecked")
	private static ResourceKey<? extends net.minecraft.core.Registry<?>> castKey(ResourceKey<?> key) {
		return (ResourceKey<? extends net.minecraft.core.Registry<?>>) key;
	}

	/** A new server with a new world. */
	public MinecraftServer startServer() {
		return startServer(new CompoundTag());
	}

	/** A server for the world that MinecraftServer.saveWorld saved. */
	public MinecraftServer startServer(CompoundTag save) {
		return new MinecraftServer(dimensions, save);
	}

	/** Loads the mod, prints what it registered and runs some server ticks. */
	public static void main(String[] args) {
		StandInHost host = get();
		System.out.println("Loaded mods " + host.modIds + " on " + host.dist);
		for (Map.Entry<ResourceKey<?>, MappedRegistry<?>> registry : BuiltInRegistries.REGISTRIES.entrySet()) {
			List<String> names = registry.getValue().keySet().stream().filter(rl -> host.modIds.contains(rl.getNamespace())).map(Object::toString).toList();
			System.out.println(registry.getKey().location() + " (" + names.size() + "): " + names);
		}
		System.out.println("key mappings: " + host.keyMappings.stream().map(KeyMapping::getName).toList());
		MinecraftServer server = host.startServer();
		ServerPlayer player = host.joinClient(server, Level.END);
		int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 40;
		for (int i = 0; i < ticks; i++)
			server.tickServer();
		System.out.println("The player joined the end and is now in " + player.level().dimension().location() + " at " + player.position());
		for (ServerLevel level : server.getAllLevels())
			if (!level.records.isEmpty())
				System.out.println(level.dimension().location() + ": " + level.records.size() + " records, the last: " + level.records.get(level.records.size() - 1));
		System.out.println("Ran " + server.getTickCount() + " server ticks");
	}
}
