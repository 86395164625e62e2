/*
 * Keeps two sets of state for the mod and mirrors them to clients. World variables live in a
 * SavedData held in the overworld's data storage. MapVariables.get returns that object on the
 * server and a static client copy on the client, and syncData marks it dirty and broadcasts it.
 * Player variables are a serializable attachment on each player. Each kind has a server-to-client
 * payload: its codec writes the data as NBT, and its handler updates the client on the main
 * thread. Beyond the login sync, clients see server changes only when syncData or
 * syncPlayerVariables is called.
 */
package net.mcreator.bbv.network;

import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * The world's variables (saved with the overworld) and each player's variables (an attachment saved
 * with the player). Both are sent from the server to the clients by syncData and
 * syncPlayerVariables, and to each player who joins.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class BbvModVariables {
	/**
	 * The mod constructor registers this on the mod bus. PLAYER_VARIABLES can only be resolved
	 * after that registration has run.
	 */
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "bbv");
	/**
	 * serializable lets the attachment be saved with its player through serializeNBT and
	 * deserializeNBT. The supplier makes a fresh default set for any player that has none yet.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).build());

	@SubscribeEvent
	public static void init(RegisterPayloadHandlersEvent event) {
		// Channel version "1". Both payloads are registered only for the server-to-client
		// direction.
		event.registrar("1").playToClient(MapVariablesSyncMessage.TYPE, MapVariablesSyncMessage.STREAM_CODEC, MapVariablesSyncMessage::handleData)
				.playToClient(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
	}

	@EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// The check limits this to the server, where the player is a ServerPlayer. The world
			// variables are sent first, then the player's own, so a joining client holds both.
			if (event.getEntity() instanceof ServerPlayer player) {
				PacketDistributor.sendToPlayer(player, new MapVariablesSyncMessage(MapVariables.get(player.level())));
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(player);
			}
		}
	}

	public static class MapVariables extends SavedData {
		/**
		 * The key under which the overworld's storage saves this data. A different key would load
		 * a fresh default set.
		 */
		public static final String DATA_NAME = "bbv_mapvars";
		/**
		 * The client's copy, replaced by each sync from the server.
		 */
		static MapVariables clientSide = new MapVariables();
		/**
		 * Field values are what a new world starts with. read gives false or 0 for a missing key,
		 * so multipletimes starts at 1 but reads as 0 if its key is absent.
		 */
		public boolean alreadyspawnedtowers = false;
		public boolean comefromportal = false;
		public boolean comingfromplanetoroverworld = false;
		public boolean cutscene = false;
		public boolean dragondead = false;
		public boolean globalflash = false;
		public boolean hassavedplayerposition = false;
		public boolean playedcutsene = false;
		public boolean renderlinestrue = false;
		public boolean resetdragonvars = false;
		public double amountofcrystalsdestroyed = 0;
		public double animationframe = 0;
		public double endgatewaynumbers = 0;
		public double forevervar = 0;
		public double multipletimes = 1;
		public double t1 = 0;
		public double t2 = 0;
		public double t3 = 0;
		public double t4 = 0;
		public double t5 = 0;
		public double t6 = 0;
		public double t7 = 0;
		public double t8 = 0;

		/**
		 * Used by the data storage when reading from disk and by the sync codec. The lookup
		 * provider is never read.
		 */
		public static MapVariables load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		/**
		 * Each key must match the one written in save, or the field silently reads as false or 0.
		 */
		public void read(CompoundTag nbt) {
			alreadyspawnedtowers = nbt.getBoolean("alreadyspawnedtowers");
			comefromportal = nbt.getBoolean("comefromportal");
			comingfromplanetoroverworld = nbt.getBoolean("comingfromplanetoroverworld");
			cutscene = nbt.getBoolean("cutscene");
			dragondead = nbt.getBoolean("dragondead");
			globalflash = nbt.getBoolean("globalflash");
			hassavedplayerposition = nbt.getBoolean("hassavedplayerposition");
			playedcutsene = nbt.getBoolean("playedcutsene");
			renderlinestrue = nbt.getBoolean("renderlinestrue");
			resetdragonvars = nbt.getBoolean("resetdragonvars");
			amountofcrystalsdestroyed = nbt.getDouble("amountofcrystalsdestroyed");
			animationframe = nbt.getDouble("animationframe");
			endgatewaynumbers = nbt.getDouble("endgatewaynumbers");
			forevervar = nbt.getDouble("forevervar");
			multipletimes = nbt.getDouble("multipletimes");
			t1 = nbt.getDouble("t1");
			t2 = nbt.getDouble("t2");
			t3 = nbt.getDouble("t3");
			t4 = nbt.getDouble("t4");
			t5 = nbt.getDouble("t5");
			t6 = nbt.getDouble("t6");
			t7 = nbt.getDouble("t7");
			t8 = nbt.getDouble("t8");
		}

		@Override
		public CompoundTag save(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			nbt.putBoolean("alreadyspawnedtowers", alreadyspawnedtowers);
			nbt.putBoolean("comefromportal", comefromportal);
			nbt.putBoolean("comingfromplanetoroverworld", comingfromplanetoroverworld);
			nbt.putBoolean("cutscene", cutscene);
			nbt.putBoolean("dragondead", dragondead);
			nbt.putBoolean("globalflash", globalflash);
			nbt.putBoolean("hassavedplayerposition", hassavedplayerposition);
			nbt.putBoolean("playedcutsene", playedcutsene);
			nbt.putBoolean("renderlinestrue", renderlinestrue);
			nbt.putBoolean("resetdragonvars", resetdragonvars);
			nbt.putDouble("amountofcrystalsdestroyed", amountofcrystalsdestroyed);
			nbt.putDouble("animationframe", animationframe);
			nbt.putDouble("endgatewaynumbers", endgatewaynumbers);
			nbt.putDouble("forevervar", forevervar);
			nbt.putDouble("multipletimes", multipletimes);
			nbt.putDouble("t1", t1);
			nbt.putDouble("t2", t2);
			nbt.putDouble("t3", t3);
			nbt.putDouble("t4", t4);
			nbt.putDouble("t5", t5);
			nbt.putDouble("t6", t6);
			nbt.putDouble("t7", t7);
			nbt.putDouble("t8", t8);
			return nbt;
		}

		/**
		 * Marks the data to be saved and, on the server, sends it to every player.
		 */
		public void syncData(LevelAccessor world) {
			// Without setDirty, edits held in memory would not be written at the next save. Edits
			// must be made on the object returned by get.
			this.setDirty();
			// On a client level nothing is sent; only the dirty flag changes.
			if (world instanceof ServerLevelAccessor)
				PacketDistributor.sendToAllPlayers(new MapVariablesSyncMessage(this));
		}

		/**
		 * The server's copy, kept with the overworld, on a server level; the client's copy elsewhere.
		 */
		public static MapVariables get(LevelAccessor world) {
			// Every server level resolves to the overworld's storage, so all dimensions share one
			// set. computeIfAbsent loads it from disk or creates a default one the first time.
			if (world instanceof ServerLevelAccessor serverLevelAcc)
				return serverLevelAcc.getLevel().getServer().getLevel(Level.OVERWORLD).getDataStorage().computeIfAbsent(new SavedData.Factory<>(MapVariables::new, MapVariables::load, null), DATA_NAME);
			// The last copy received. Before any sync it holds the field defaults.
			return clientSide;
		}
	}

	public record MapVariablesSyncMessage(MapVariables data) implements CustomPacketPayload {
		public static final Type<MapVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("bbv", "map_variables_sync"));
		/**
		 * Each message carries every field, not just the changed ones, and passes a null lookup
		 * provider that save and load ignore.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, MapVariablesSyncMessage> STREAM_CODEC = StreamCodec.of(
				(RegistryFriendlyByteBuf buffer, MapVariablesSyncMessage message) -> buffer.writeNbt(message.data.save(new CompoundTag(), null)),
				(RegistryFriendlyByteBuf buffer) -> new MapVariablesSyncMessage(MapVariables.load(buffer.readNbt(), null)));

		@Override
		public Type<MapVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final MapVariablesSyncMessage message, final IPayloadContext context) {
			// enqueueWork runs the swap on the main client thread, where readers of get then see
			// the new object.
			context.enqueueWork(() -> MapVariables.clientSide = message.data);
		}
	}

	/**
	 * Per-player values held in the attachment. They are saved with the player and reach that
	 * player's client only through syncPlayerVariables or the login sync.
	 */
	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		public double peviousplayerx = 0;
		public double prevplayery = 0;
		public double prevplayz = 0;
		public double endislandmultiplier = 0;
		public double endislandmultiplier2 = 0;

		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			CompoundTag nbt = new CompoundTag();
			nbt.putDouble("peviousplayerx", peviousplayerx);
			nbt.putDouble("prevplayery", prevplayery);
			nbt.putDouble("prevplayz", prevplayz);
			nbt.putDouble("endislandmultiplier", endislandmultiplier);
			nbt.putDouble("endislandmultiplier2", endislandmultiplier2);
			return nbt;
		}

		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			peviousplayerx = nbt.getDouble("peviousplayerx");
			prevplayery = nbt.getDouble("prevplayery");
			prevplayz = nbt.getDouble("prevplayz");
			endislandmultiplier = nbt.getDouble("endislandmultiplier");
			endislandmultiplier2 = nbt.getDouble("endislandmultiplier2");
		}

		/**
		 * Sends these variables to that player's client.
		 */
		public void syncPlayerVariables(Entity entity) {
			// Any other entity, including a client-side player, is skipped, so a call on the
			// client sends nothing.
			if (entity instanceof ServerPlayer serverPlayer)
				PacketDistributor.sendToPlayer(serverPlayer, new PlayerVariablesSyncMessage(this));
		}
	}

	public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
		public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("bbv", "player_variables_sync"));
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of(
				(RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> buffer.writeNbt(message.data.serializeNBT(null)), (RegistryFriendlyByteBuf buffer) -> {
					// Decoding fills a new PlayerVariables, so the message holds its own copy.
					PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables());
					message.data.deserializeNBT(null, buffer.readNbt());
					return message;
				});

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			// The client player's existing attachment is updated in place by copying the message
			// data through NBT, not swapped for another object. The player is looked up when the
			// work runs on the main thread.
			context.enqueueWork(() -> context.player().getData(PLAYER_VARIABLES).deserializeNBT(null, message.data.serializeNBT(null)));
		}
	}
}
