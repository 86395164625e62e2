/*
 * Moves players out of the Level.END dimension on each player tick. Near the point (3, 0, 25) it
 * blinds them and, 40 ticks later, sends them to bbv:endnew at (44, 70, 63), unless the map flag
 * comingfromplanetoroverworld or comefromportal is set. While comingfromplanetoroverworld is set,
 * it places them at a point scaled from their endislandmultiplier values instead, and a delayed
 * task clears that flag; for comefromportal it also returns them to Level.OVERWORLD at a spawn
 * point. The delayed tasks keep the position read at the start of the call but read both map flags
 * again. Whenever the level is a ServerLevel, in any dimension, a kill command for entities named
 * endfire runs at the end.
 */
package net.mcreator.bbv.procedures;

import javax.annotation.Nullable;

import net.mcreator.bbv.BbvMod;
import net.mcreator.bbv.network.BbvModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Subscribed on the game event bus, so this runs for every player on every tick, on each side the
 * event fires.
 */
@EventBusSubscriber
public class EndtpProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// Only the Post event is handled, so the body runs once per player tick, not twice. The
		// position is read once here, and every delayed task below keeps these values.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	/**
	 * Entry point without an event; it passes null, and the private execute never reads the event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * The render distance in blocks, read on the server as its view distance, which a
	 * single-player world sets from the client's render distance. The client side has no server
	 * and gets 0; there the value gates only server work and effects, which it does not run.
	 */
	private static double renderDistance(LevelAccessor world) {
		return world.getServer() != null ? world.getServer().getPlayerList().getViewDistance() * 16 : 0;
	}

	/**
	 * Inside the End there are three independent steps: the near-origin check for small view
	 * distances, the arrival handling driven by the map flags, and the near-origin check for large
	 * view distances. Each step tests the flags and the distance on its own, so one call can run
	 * more than one of them.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Everything up to the kill command applies only while the entity is in the Level.END
		// dimension.
		if (entity.level().dimension() == Level.END) {
			// 336 blocks is a view distance of 21 chunks; up to that the trigger radius is a fixed
			// 336, and above it the last branch scales the radius instead. The two tests split at
			// the same value, so exactly one near-origin branch applies per call.
			if (renderDistance(world) <= 336) {
				if (new Vec3(x, y, z).distanceTo(new Vec3(3, 0, 25)) < 336) {
					// The task runs 40 ticks later with the captured x, y, z, so its distance test
					// gives the same answer as here, and only the two map flags are read fresh.
					// Because this method runs every tick, a player who stays in range queues a
					// new task on each tick.
					BbvMod.queueServerWork(40, () -> {
						if (new Vec3(x, y, z).distanceTo(new Vec3(3, 0, 25)) < 336 && !BbvModVariables.MapVariables.get(world).comingfromplanetoroverworld && !BbvModVariables.MapVariables.get(world).comefromportal) {
							if (entity instanceof ServerPlayer player && !player.level().isClientSide()) {
								ResourceKey<Level> destinationType = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("bbv:endnew"));
								// Returning here also skips the move to (44, 70, 63) below, so a
								// player already in bbv:endnew is not moved.
								if (player.level().dimension() == destinationType)
									return;
								ServerLevel nextLevel = player.server.getLevel(destinationType);
								// If the bbv:endnew level is not loaded, there is no dimension
								// change, but the move to (44, 70, 63) below still runs in the
								// current level.
								if (nextLevel != null) {
									// The WIN_GAME event with value 0 is sent before the level
									// change. Afterwards the abilities and every active effect are
									// sent to the client again, followed by a level event at the
									// origin.
									player.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
									player.teleportTo(nextLevel, player.getX(), player.getY(), player.getZ(), player.getYRot(), player.getXRot());
									player.connection.send(new ClientboundPlayerAbilitiesPacket(player.getAbilities()));
									for (MobEffectInstance effect : player.getActiveEffects())
										player.connection.send(new ClientboundUpdateMobEffectPacket(player.getId(), effect, false));
									player.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
								}
							}
							{
								Entity _ent = entity;
								// This runs for any entity type; a ServerPlayer's connection also
								// gets the new position with the current rotation.
								_ent.teleportTo(44, 70, 63);
								if (_ent instanceof ServerPlayer _serverPlayer)
									_serverPlayer.connection.teleport(44, 70, 63, _ent.getYRot(), _ent.getXRot());
							}
						}
					});
					{
						Entity _ent = entity;
						// The blindness lasts 20 ticks at amplifier 255 and is renewed on every
						// in-range tick, so it lasts as long as the player stays in range. Here it
						// is marked ambient.
						if (!_ent.level().isClientSide() && _ent instanceof LivingEntity _livEnt)
							_livEnt.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 20, 255, true, false));
					}
				}
			}
			// Both inner checks read comefromportal, and nothing between them changes it, so
			// exactly one of them runs.
			if (BbvModVariables.MapVariables.get(world).comingfromplanetoroverworld) {
				if (!BbvModVariables.MapVariables.get(world).comefromportal) {
					{
						Entity _ent = entity;
						// The target is each multiplier times 1500 at y 118; for example,
						// multipliers 2 and -1 give (3000, 118, -1500). The move repeats on every
						// tick while the flag stays set.
						_ent.teleportTo((entity.getData(BbvModVariables.PLAYER_VARIABLES)).endislandmultiplier * 1500, 118,
								(entity.getData(BbvModVariables.PLAYER_VARIABLES)).endislandmultiplier2 * 1500);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((entity.getData(BbvModVariables.PLAYER_VARIABLES)).endislandmultiplier * 1500, 118,
									(entity.getData(BbvModVariables.PLAYER_VARIABLES)).endislandmultiplier2 * 1500, _ent.getYRot(), _ent.getXRot());
					}
					if (world instanceof ServerLevel _level) {
						// The bbv gateway template goes at the same x and z at y 120, two blocks
						// above the landing height, with 3 as the update flags. It is placed again
						// on each tick the flag stays set.
						StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("bbv", "gateway"));
						if (template != null) {
							template.placeInWorld(_level, BlockPos.containing(
									(entity.getData(BbvModVariables.PLAYER_VARIABLES)).endislandmultiplier * 1500, 120,
									(entity.getData(BbvModVariables.PLAYER_VARIABLES)).endislandmultiplier2 * 1500),
									BlockPos.containing((entity.getData(BbvModVariables.PLAYER_VARIABLES)).endislandmultiplier * 1500, 120,
											(entity.getData(BbvModVariables.PLAYER_VARIABLES)).endislandmultiplier2 * 1500),
									new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					}
					{
						Entity _ent = entity;
						if (!_ent.level().isClientSide() && _ent instanceof LivingEntity _livEnt)
							_livEnt.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 600, 20));
					}
					{
						Entity _ent = entity;
						if (!_ent.level().isClientSide() && _ent instanceof LivingEntity _livEnt)
							_livEnt.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 20, 255, false, false));
					}
					// The threshold is renderDistance * 1.024 / 1.5; at a view distance of 10
					// chunks that is 160 * 1.024 / 1.5, about 109.2 blocks. x, y, z were read
					// before the teleport above, so on the first tick the check sees the position
					// before the move, and on later ticks it sees the landing point.
					if (new Vec3(x, y, z).distanceTo(new Vec3(3, 0, 25)) > (renderDistance(world) * 1.024) / 1.5) {
						BbvMod.queueServerWork(40, () -> {
							if (new Vec3(x, y, z).distanceTo(new Vec3(3, 0, 25)) > (renderDistance(world) * 1.024) / 1.5) {
								// Once this is cleared, the comingfromplanetoroverworld check
								// above fails on later ticks, which stops the repeated landing
								// move and gateway placement.
								BbvModVariables.MapVariables.get(world).comingfromplanetoroverworld = false;
								BbvModVariables.MapVariables.get(world).syncData(world);
							}
						});
					}
				}
				if (BbvModVariables.MapVariables.get(world).comefromportal) {
					{
						Entity _ent = entity;
						// x is a fixed 15999, while z is endislandmultiplier2 times 15999; with
						// multiplier2 of -1 the point is (15999, 118, -15999). Nothing in this
						// method clears comefromportal.
						_ent.teleportTo(15999, 118, (entity.getData(BbvModVariables.PLAYER_VARIABLES)).endislandmultiplier2 * 15999);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport(15999, 118, (entity.getData(BbvModVariables.PLAYER_VARIABLES)).endislandmultiplier2 * 15999, _ent.getYRot(),
									_ent.getXRot());
					}
					if (new Vec3(x, y, z).distanceTo(new Vec3(3, 0, 25)) > (renderDistance(world) * 1.024) / 1.5) {
						BbvMod.queueServerWork(40, () -> {
							// Same threshold as the other arrival branch, again tested with the
							// captured position.
							if (new Vec3(x, y, z).distanceTo(new Vec3(3, 0, 25)) > (renderDistance(world) * 1.024) / 1.5) {
								BbvModVariables.MapVariables.get(world).comingfromplanetoroverworld = false;
								BbvModVariables.MapVariables.get(world).syncData(world);
								{
									Entity _ent = entity;
									// Each coordinate comes from the player's respawn position
									// when its respawn dimension equals the current level's
									// dimension and a respawn position is set; otherwise it comes
									// from the level's spawn position. An entity that is not a
									// ServerPlayer goes to (0, 0, 0). The Level.OVERWORLD switch
									// below keeps these coordinates.
									_ent.teleportTo((entity instanceof ServerPlayer _plr && !_plr.level().isClientSide() ? _plr.getRespawnDimension().equals(_plr.level().dimension()) && _plr.getRespawnPosition() != null ? _plr.getRespawnPosition().getX() : _plr.level().getLevelData().getSpawnPos().getX() : 0),
											(entity instanceof ServerPlayer _plr1 && !_plr1.level().isClientSide() ? _plr1.getRespawnDimension().equals(_plr1.level().dimension()) && _plr1.getRespawnPosition() != null ? _plr1.getRespawnPosition().getY() : _plr1.level().getLevelData().getSpawnPos().getY() : 0),
											(entity instanceof ServerPlayer _plr2 && !_plr2.level().isClientSide() ? _plr2.getRespawnDimension().equals(_plr2.level().dimension()) && _plr2.getRespawnPosition() != null ? _plr2.getRespawnPosition().getZ() : _plr2.level().getLevelData().getSpawnPos().getZ() : 0));
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.connection.teleport(
												(entity instanceof ServerPlayer _plr3 && !_plr3.level().isClientSide() ? _plr3.getRespawnDimension().equals(_plr3.level().dimension()) && _plr3.getRespawnPosition() != null ? _plr3.getRespawnPosition().getX() : _plr3.level().getLevelData().getSpawnPos().getX() : 0),
												(entity instanceof ServerPlayer _plr4 && !_plr4.level().isClientSide() ? _plr4.getRespawnDimension().equals(_plr4.level().dimension()) && _plr4.getRespawnPosition() != null ? _plr4.getRespawnPosition().getY() : _plr4.level().getLevelData().getSpawnPos().getY() : 0),
												(entity instanceof ServerPlayer _plr5 && !_plr5.level().isClientSide() ? _plr5.getRespawnDimension().equals(_plr5.level().dimension()) && _plr5.getRespawnPosition() != null ? _plr5.getRespawnPosition().getZ() : _plr5.level().getLevelData().getSpawnPos().getZ() : 0),
												_ent.getYRot(), _ent.getXRot());
								}
								if (entity instanceof ServerPlayer player && !player.level().isClientSide()) {
									ResourceKey<Level> destinationType = Level.OVERWORLD;
									// If the player is already in Level.OVERWORLD, the return ends
									// the task after the move above has already run.
									if (player.level().dimension() == destinationType)
										return;
									ServerLevel nextLevel = player.server.getLevel(destinationType);
									if (nextLevel != null) {
										player.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
										player.teleportTo(nextLevel, player.getX(), player.getY(), player.getZ(), player.getYRot(), player.getXRot());
										player.connection.send(new ClientboundPlayerAbilitiesPacket(player.getAbilities()));
										for (MobEffectInstance effect : player.getActiveEffects())
											player.connection.send(new ClientboundUpdateMobEffectPacket(player.getId(), effect, false));
										player.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
									}
								}
							}
						});
					}
				}
			}
			// Above 336 blocks the radius is renderDistance * 1.024 / 1.5: at 22 chunks (352
			// blocks) that is about 240.3 blocks, and at 32 chunks (512 blocks) about 349.5.
			if (renderDistance(world) > 336) {
				if (new Vec3(x, y, z).distanceTo(new Vec3(3, 0, 25)) < (renderDistance(world) * 1.024) / 1.5) {
					// This is the same delayed move as the small view distance branch; only the
					// radius differs.
					BbvMod.queueServerWork(40, () -> {
						if (new Vec3(x, y, z).distanceTo(new Vec3(3, 0, 25)) < (renderDistance(world) * 1.024) / 1.5 && !BbvModVariables.MapVariables.get(world).comingfromplanetoroverworld
								&& !BbvModVariables.MapVariables.get(world).comefromportal) {
							if (entity instanceof ServerPlayer player && !player.level().isClientSide()) {
								ResourceKey<Level> destinationType = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("bbv:endnew"));
								if (player.level().dimension() == destinationType)
									return;
								ServerLevel nextLevel = player.server.getLevel(destinationType);
								if (nextLevel != null) {
									player.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
									player.teleportTo(nextLevel, player.getX(), player.getY(), player.getZ(), player.getYRot(), player.getXRot());
									player.connection.send(new ClientboundPlayerAbilitiesPacket(player.getAbilities()));
									for (MobEffectInstance effect : player.getActiveEffects())
										player.connection.send(new ClientboundUpdateMobEffectPacket(player.getId(), effect, false));
									player.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
								}
							}
							{
								Entity _ent = entity;
								_ent.teleportTo(44, 70, 63);
								if (_ent instanceof ServerPlayer _serverPlayer)
									_serverPlayer.connection.teleport(44, 70, 63, _ent.getYRot(), _ent.getXRot());
							}
						}
					});
					{
						Entity _ent = entity;
						// Same blindness as in the first branch, but not marked ambient.
						if (!_ent.level().isClientSide() && _ent instanceof LivingEntity _livEnt)
							_livEnt.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 20, 255, false, false));
					}
				}
			}
		}
		// This sits outside the End check, so it runs on every tick for every player whose level
		// is a ServerLevel. The command runs at permission level 4 from the player's position,
		// with its output suppressed.
		if (world instanceof ServerLevel _level)
			_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
					("kill @e[name=endfire]"));
	}
}
