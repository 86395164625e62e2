package net.mcreator.bbv.procedures;

import javax.annotation.Nullable;

import net.mcreator.bbv.BbvMod;
import net.mcreator.bbv.network.BbvModVariables;
import net.minecraft.client.Minecraft;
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
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribed on the Forge event bus, so this runs for every player on every tick, on each side the
 * event fires.
 */
@Mod.EventBusSubscriber
public class EndtpProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so the body runs once per player tick, not twice.
		if (event.phase == TickEvent.Phase.END) {
			// The position is read once here, and every delayed task below keeps these values.
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Entry point without an event. It behaves the same as the tick path.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Everything up to the kill command applies only while the entity is in the Level.f_46430_
		// dimension.
		if (entity.m_9236_().m_46472_() == Level.f_46430_) {
			// This branch and the one at 173 never both apply. At 336 or below the radius is a
			// fixed 336 blocks; above 336 it scales.
			if (Minecraft.m_91087_().f_91063_.m_109152_() <= 336) {
				if (new Vec3(x, y, z).m_82554_(new Vec3(3, 0, 25)) < 336) {
					// One task is queued for every qualifying tick, so several can be pending at
					// once. Each runs 40 ticks later.
					BbvMod.queueServerWork(40, () -> {
						// x, y, z were captured when the task was queued, so this check measures
						// the old position. Only the two flags and the render value can change the
						// result.
						if (new Vec3(x, y, z).m_82554_(new Vec3(3, 0, 25)) < 336 && !BbvModVariables.MapVariables.get(world).comingfromplanetoroverworld && !BbvModVariables.MapVariables.get(world).comefromportal) {
							if (entity instanceof ServerPlayer player && !player.m_9236_().m_5776_()) {
								ResourceKey<Level> destinationType = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("bbv:endnew"));
								// This return leaves only the lambda, and it also skips the move
								// to 44, 70, 63.
								if (player.m_9236_().m_46472_() == destinationType)
									return;
								ServerLevel nextLevel = player.f_8924_.m_129880_(destinationType);
								if (nextLevel != null) {
									player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
									player.m_8999_(nextLevel, player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
									player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(player.m_150110_()));
									for (MobEffectInstance effect : player.m_21220_())
										player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(player.m_19879_(), effect));
									player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
								}
							}
							{
								// The move runs even when the dimension change above did not
								// happen.
								Entity _ent = entity;
								_ent.m_6021_(44, 70, 63);
								if (_ent instanceof ServerPlayer _serverPlayer)
									_serverPlayer.f_8906_.m_9774_(44, 70, 63, _ent.m_146908_(), _ent.m_146909_());
							}
						}
					});
					{
						Entity _ent = entity;
						// A 20-tick effect at amplifier 255, refreshed on each qualifying tick.
						if (!_ent.m_9236_().m_5776_() && _ent instanceof LivingEntity _livEnt)
							_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 20, 255, true, false));
					}
				}
			}
			// The comefromportal branch at 129 is nested here, so it takes effect only while
			// comingfromplanetoroverworld is set.
			if (BbvModVariables.MapVariables.get(world).comingfromplanetoroverworld) {
				if (!BbvModVariables.MapVariables.get(world).comefromportal) {
					{
						Entity _ent = entity;
						// The target is each multiplier times 1500. For example, multipliers 2 and
						// -3 give x 3000 and z -4500. A missing capability falls back to a fresh
						// PlayerVariables.
						_ent.m_6021_((entity.getCapability(BbvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BbvModVariables.PlayerVariables())).endislandmultiplier * 1500, 118,
								(entity.getCapability(BbvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BbvModVariables.PlayerVariables())).endislandmultiplier2 * 1500);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_((entity.getCapability(BbvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BbvModVariables.PlayerVariables())).endislandmultiplier * 1500, 118,
									(entity.getCapability(BbvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BbvModVariables.PlayerVariables())).endislandmultiplier2 * 1500, _ent.m_146908_(), _ent.m_146909_());
					}
					// The gateway template is placed two blocks above the player's y of 118, on
					// the same x and z. It is placed again on every tick this branch runs.
					if (world instanceof ServerLevel _level) {
						StructureTemplate template = _level.m_215082_().m_230359_(new ResourceLocation("bbv", "gateway"));
						if (template != null) {
							template.m_230328_(_level, BlockPos.m_274561_(
									(entity.getCapability(BbvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BbvModVariables.PlayerVariables())).endislandmultiplier * 1500, 120,
									(entity.getCapability(BbvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BbvModVariables.PlayerVariables())).endislandmultiplier2 * 1500),
									BlockPos.m_274561_((entity.getCapability(BbvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BbvModVariables.PlayerVariables())).endislandmultiplier * 1500, 120,
											(entity.getCapability(BbvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BbvModVariables.PlayerVariables())).endislandmultiplier2 * 1500),
									new StructurePlaceSettings().m_74379_(Rotation.NONE).m_74377_(Mirror.NONE).m_74392_(false), _level.f_46441_, 3);
						}
					}
					{
						Entity _ent = entity;
						if (!_ent.m_9236_().m_5776_() && _ent instanceof LivingEntity _livEnt)
							_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 600, 20));
					}
					{
						Entity _ent = entity;
						if (!_ent.m_9236_().m_5776_() && _ent instanceof LivingEntity _livEnt)
							_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 20, 255, false, false));
					}
					// The radius is render * 1.024 / 1.5. For example, 336 gives about 229.4 and
					// 512 gives about 349.5.
					if (new Vec3(x, y, z).m_82554_(new Vec3(3, 0, 25)) > (Minecraft.m_91087_().f_91063_.m_109152_() * 1.024) / 1.5) {
						// The flag is cleared only if the check still holds 40 ticks later.
						BbvMod.queueServerWork(40, () -> {
							if (new Vec3(x, y, z).m_82554_(new Vec3(3, 0, 25)) > (Minecraft.m_91087_().f_91063_.m_109152_() * 1.024) / 1.5) {
								BbvModVariables.MapVariables.get(world).comingfromplanetoroverworld = false;
								BbvModVariables.MapVariables.get(world).syncData(world);
							}
						});
					}
				}
				// x is fixed at 15999 and z is multiplier2 * 15999. The same move repeats every
				// tick while the flag stays set.
				if (BbvModVariables.MapVariables.get(world).comefromportal) {
					{
						Entity _ent = entity;
						_ent.m_6021_(15999, 118, (entity.getCapability(BbvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BbvModVariables.PlayerVariables())).endislandmultiplier2 * 15999);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_(15999, 118, (entity.getCapability(BbvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BbvModVariables.PlayerVariables())).endislandmultiplier2 * 15999, _ent.m_146908_(),
									_ent.m_146909_());
					}
					if (new Vec3(x, y, z).m_82554_(new Vec3(3, 0, 25)) > (Minecraft.m_91087_().f_91063_.m_109152_() * 1.024) / 1.5) {
						BbvMod.queueServerWork(40, () -> {
							if (new Vec3(x, y, z).m_82554_(new Vec3(3, 0, 25)) > (Minecraft.m_91087_().f_91063_.m_109152_() * 1.024) / 1.5) {
								// Only comingfromplanetoroverworld is cleared here, and that also
								// closes this branch.
								BbvModVariables.MapVariables.get(world).comingfromplanetoroverworld = false;
								BbvModVariables.MapVariables.get(world).syncData(world);
								{
									Entity _ent = entity;
									// The player's respawn position is used when its dimension
									// matches the current one and it is set; otherwise the level
									// spawn is used. Entities that are not server players get 0.
									_ent.m_6021_((entity instanceof ServerPlayer _plr && !_plr.m_9236_().m_5776_() ? _plr.m_8963_().equals(_plr.m_9236_().m_46472_()) && _plr.m_8961_() != null ? _plr.m_8961_().m_123341_() : _plr.m_9236_().m_6106_().m_6789_() : 0),
											(entity instanceof ServerPlayer _plr1 && !_plr1.m_9236_().m_5776_() ? _plr1.m_8963_().equals(_plr1.m_9236_().m_46472_()) && _plr1.m_8961_() != null ? _plr1.m_8961_().m_123342_() : _plr1.m_9236_().m_6106_().m_6527_() : 0),
											(entity instanceof ServerPlayer _plr2 && !_plr2.m_9236_().m_5776_() ? _plr2.m_8963_().equals(_plr2.m_9236_().m_46472_()) && _plr2.m_8961_() != null ? _plr2.m_8961_().m_123343_() : _plr2.m_9236_().m_6106_().m_6526_() : 0));
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.f_8906_.m_9774_(
												(entity instanceof ServerPlayer _plr3 && !_plr3.m_9236_().m_5776_() ? _plr3.m_8963_().equals(_plr3.m_9236_().m_46472_()) && _plr3.m_8961_() != null ? _plr3.m_8961_().m_123341_() : _plr3.m_9236_().m_6106_().m_6789_() : 0),
												(entity instanceof ServerPlayer _plr4 && !_plr4.m_9236_().m_5776_() ? _plr4.m_8963_().equals(_plr4.m_9236_().m_46472_()) && _plr4.m_8961_() != null ? _plr4.m_8961_().m_123342_() : _plr4.m_9236_().m_6106_().m_6527_() : 0),
												(entity instanceof ServerPlayer _plr5 && !_plr5.m_9236_().m_5776_() ? _plr5.m_8963_().equals(_plr5.m_9236_().m_46472_()) && _plr5.m_8961_() != null ? _plr5.m_8961_().m_123343_() : _plr5.m_9236_().m_6106_().m_6526_() : 0),
												_ent.m_146908_(), _ent.m_146909_());
								}
								if (entity instanceof ServerPlayer player && !player.m_9236_().m_5776_()) {
									ResourceKey<Level> destinationType = Level.f_46428_;
									// If the player is already in Level.f_46428_, the return ends
									// the task after the move above has already run.
									if (player.m_9236_().m_46472_() == destinationType)
										return;
									ServerLevel nextLevel = player.f_8924_.m_129880_(destinationType);
									if (nextLevel != null) {
										player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
										player.m_8999_(nextLevel, player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
										player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(player.m_150110_()));
										for (MobEffectInstance effect : player.m_21220_())
											player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(player.m_19879_(), effect));
										player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
									}
								}
							}
						});
					}
				}
			}
			if (Minecraft.m_91087_().f_91063_.m_109152_() > 336) {
				// Above 336 the radius scales with render distance. For example, 512 gives about
				// 349.5 blocks.
				if (new Vec3(x, y, z).m_82554_(new Vec3(3, 0, 25)) < (Minecraft.m_91087_().f_91063_.m_109152_() * 1.024) / 1.5) {
					BbvMod.queueServerWork(40, () -> {
						if (new Vec3(x, y, z).m_82554_(new Vec3(3, 0, 25)) < (Minecraft.m_91087_().f_91063_.m_109152_() * 1.024) / 1.5 && !BbvModVariables.MapVariables.get(world).comingfromplanetoroverworld
								&& !BbvModVariables.MapVariables.get(world).comefromportal) {
							if (entity instanceof ServerPlayer player && !player.m_9236_().m_5776_()) {
								ResourceKey<Level> destinationType = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("bbv:endnew"));
								if (player.m_9236_().m_46472_() == destinationType)
									return;
								ServerLevel nextLevel = player.f_8924_.m_129880_(destinationType);
								if (nextLevel != null) {
									player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
									player.m_8999_(nextLevel, player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
									player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(player.m_150110_()));
									for (MobEffectInstance effect : player.m_21220_())
										player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(player.m_19879_(), effect));
									player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
								}
							}
							{
								Entity _ent = entity;
								_ent.m_6021_(44, 70, 63);
								if (_ent instanceof ServerPlayer _serverPlayer)
									_serverPlayer.f_8906_.m_9774_(44, 70, 63, _ent.m_146908_(), _ent.m_146909_());
							}
						}
					});
					{
						Entity _ent = entity;
						if (!_ent.m_9236_().m_5776_() && _ent instanceof LivingEntity _livEnt)
							_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 20, 255, false, false));
					}
				}
			}
		}
		// Runs on every server tick for every player in any dimension. It uses permission level 4
		// and removes every entity named endfire.
		if (world instanceof ServerLevel _level)
			_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
					("kill @e[name=endfire]"));
	}
}
