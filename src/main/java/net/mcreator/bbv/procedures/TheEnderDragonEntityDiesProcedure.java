/*
 * Plays out a scripted death for the entity: server-side particle bursts and a death sound,
 * removal of the entity, a message, a small hit and an advancement for the killer, a knockback
 * wave, and an optional ring of falling blocks with a blockless explosion. It then sets the shared
 * map flags, places a configured feature and begins placing gateway structures.
 * BbvModVariables.MapVariables holds the state shared across calls: endgatewaynumbers counts the
 * gateways in the current ring and multipletimes scales the ring's radius. Each change to that
 * state is followed by syncData. The gateway steps run as tasks queued one tick apart, so they
 * finish after this method returns.
 */
package net.mcreator.bbv.procedures;

import java.util.Comparator;

import net.mcreator.bbv.BbvMod;
import net.mcreator.bbv.init.BbvModBlocks;
import net.mcreator.bbv.init.BbvModParticleTypes;
import net.mcreator.bbv.network.BbvModVariables;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class TheEnderDragonEntityDiesProcedure {
	/**
	 * entity is the one being removed and sourceentity the one credited with the kill; if either
	 * is null nothing at all happens, including the gateway placement.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		{
			// The loop runs 50 times with three batches each, so one call sends 5000
			// DRAGON_BREATH, 2500 PARTICLE and 10000 DRAGONEXPLOSION particles; on a client-side
			// world nothing is sent.
			int _index = 0;
			while (_index < 50) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(ParticleTypes.DRAGON_BREATH, x, y, z, 100, 30, 0.2, 30, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles((SimpleParticleType) (BbvModParticleTypes.PARTICLE.get()), x, y, z, 50, 5, 1, 5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles((SimpleParticleType) (BbvModParticleTypes.DRAGONEXPLOSION.get()), x, y, z, 200, 5, 1, 5, 1);
				_index++;
			}
		}
		// Later steps still read this entity's position and look angle, which are kept after
		// discard, so the removal can come this early.
		if (!entity.level().isClientSide())
			entity.discard();
		// The server plays the sound to nearby players (null means no player is excluded), while a
		// client world only plays it locally; a volume of 50 widens how far away it can be heard.
		if (world instanceof Level _level) {
			if (!_level.isClientSide()) {
				_level.playSound(null, BlockPos.containing(x, y, z),
						BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ender_dragon.death")), SoundSource.NEUTRAL, 50, 0.8f);
			} else {
				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ender_dragon.death")), SoundSource.NEUTRAL, 50,
						0.8f, false);
			}
		}
		// The true flag shows the text in the action bar rather than in chat.
		if (sourceentity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal("DRAGON HAS BEEN SLAIN"), true);
		// A token 0.1 damage of the explosion type, applied to the killer whether or not it is a
		// player.
		sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.EXPLOSION)), 0.1f);
		Vec3 center = new Vec3(x, y, z);
		// inflate(25) turns the point box into a 50-block cube around the death position, and the
		// filter accepts every entity, including the killer. Each entity is pushed against its own
		// look direction: one looking along +x with look (1,0,0) gets push (-16, 1.3, 0).
		for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(center, center).inflate(50 / 2d), e -> true).stream()
				.sorted(Comparator.comparingDouble(entityim -> entityim.distanceToSqr(center))).toList()) {
			entityiterator.push(((entityiterator.getLookAngle()).x() * -16), 1.3, ((entityiterator.getLookAngle()).z() * -16));
		}
		// Awards every remaining criterion, which completes the advancement; nothing happens if it
		// is already done or the server has no such advancement.
		if (sourceentity instanceof ServerPlayer _player) {
			AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("minecraft:end/kill_dragon"));
			if (_adv != null) {
				AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
				if (!_ap.isDone()) {
					for (String criteria : _ap.getRemainingCriteria())
						_player.getAdvancements().award(_adv, criteria);
				}
			}
		}
		// The block below the entity's position must be non-air for the sphere and the explosion
		// to happen; the sphere itself is centred on x, y, z instead.
		if (!(world.getBlockState(BlockPos.containing(entity.getX(), entity.getY() - 1, entity.getZ())).getBlock() == Blocks.AIR)) {
			// Drop a small sphere of falling blocks into the air spaces around the death position
			{
				int _x1 = 2;
				int _y1 = 2;
				int _yn = _y1;
				for (int _i = -_yn; _i <= _yn; _i++) {
					for (int _sx = -_x1; _sx <= _x1; _sx++) {
						for (int _sz = -_x1; _sz <= _x1; _sz++) {
							// An ellipsoid test with all radii 2, which makes it a sphere: (2,0,0)
							// gives 4/4 = 1 and is kept, (1,1,1) gives 0.75 and is kept, and
							// (2,1,0) gives 1.25 and is skipped.
							double _distanceSq = ((double) (_sx * _sx)) / ((double) (_x1 * _x1)) + ((double) (_i * _i)) / ((double) (_y1 * _y1))
									+ ((double) (_sz * _sz)) / ((double) (_x1 * _x1));
							if (_distanceSq <= 1) {
								// Only air cells receive a falling YES block, so existing blocks
								// inside the sphere are left in place.
								if ((world.getBlockState(BlockPos.containing(x + _sx, y + _i, z + _sz))).getBlock() == Blocks.AIR) {
									if (world instanceof ServerLevel _level)
										FallingBlockEntity.fall(_level, BlockPos.containing(x + _sx, y + _i, z + _sz),
												BbvModBlocks.YES.get().defaultBlockState());
								}
							}
						}
					}
				}
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// ExplosionInteraction.NONE means this power-2 explosion damages and pushes
					// entities without breaking blocks.
					_level.explode(null, entity.getX(), entity.getY(), entity.getZ(), (float) 2, Level.ExplosionInteraction.NONE);
				}
			}
		}
		BbvModVariables.MapVariables.get(world).globalflash = true;
		BbvModVariables.MapVariables.get(world).syncData(world);
		if (world instanceof ServerLevel _level) {
			// holderOrThrow throws if the bbv:dragontower_3 feature is not registered; the feature
			// is placed at x 0, z 0, at the height stored in forevervar.
			ConfiguredFeature<?, ?> feature = _level.holderOrThrow(ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.parse("bbv:dragontower_3")))
					.value();
			feature.place(_level, _level.getChunkSource().getGenerator(), _level.getRandom(),
					BlockPos.containing(0, BbvModVariables.MapVariables.get(world).forevervar, 0));
		}
		BbvModVariables.MapVariables.get(world).dragondead = true;
		BbvModVariables.MapVariables.get(world).syncData(world);
		{
			int _index = 0;
			// 50 batches of 50 dust particles, 2500 in all, six blocks ahead of the entity along
			// its horizontal look direction at height y.
			while (_index < 50) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles((SimpleParticleType) (BbvModParticleTypes.PARTICLEDUST.get()), entity.getX() + (entity.getLookAngle()).x() * 6, y,
							entity.getZ() + (entity.getLookAngle()).z() * 6, 50, 0.2, -2, 0.2, 1);
				_index++;
			}
		}
		// A value of 7 means the seven queued positions of this ring are filled, so the eighth
		// gateway goes at (120·m, 120, 0). The counter then resets and the radius factor m grows
		// by 0.5. The reset happens before the tasks are queued, so the tick-seven task then
		// starts the next ring. Example: with m = 1, this places at (120,120,0), m becomes 1.5,
		// and seven ticks later the counter-0 task places at (105,120,105).
		if (BbvModVariables.MapVariables.get(world).endgatewaynumbers == 7) {
			if (world instanceof ServerLevel _level) {
				StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("bbv", "gateway"));
				if (_tpl != null)
					_tpl.placeInWorld(_level,
							BlockPos.containing(120 * BbvModVariables.MapVariables.get(world).multipletimes, 120,
									0 * BbvModVariables.MapVariables.get(world).multipletimes),
							BlockPos.containing(120 * BbvModVariables.MapVariables.get(world).multipletimes, 120,
									0 * BbvModVariables.MapVariables.get(world).multipletimes),
							new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
			BbvModVariables.MapVariables.get(world).endgatewaynumbers = 0;
			BbvModVariables.MapVariables.get(world).syncData(world);
			BbvModVariables.MapVariables.get(world).multipletimes = BbvModVariables.MapVariables.get(world).multipletimes + 0.5;
			BbvModVariables.MapVariables.get(world).syncData(world);
		}
		// One tick apart, each step places the gateway matching the current endgatewaynumbers value
		BbvMod.queueServerWork(1, () -> {
			// The tasks test the counter in descending order (6 at tick one down to 0 at tick
			// seven) while each match raises it, so a later task never matches the raised value
			// and each death adds one gateway at most.
			if (BbvModVariables.MapVariables.get(world).endgatewaynumbers == 6) {
				BbvModVariables.MapVariables.get(world).endgatewaynumbers = BbvModVariables.MapVariables.get(world).endgatewaynumbers + 1;
				BbvModVariables.MapVariables.get(world).syncData(world);
				// Placement flag 3 updates neighbours and sends the change to clients; the same
				// flag is used at every gateway placement here.
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("bbv", "gateway"));
					if (_tpl != null)
						_tpl.placeInWorld(_level,
								BlockPos.containing(0 * BbvModVariables.MapVariables.get(world).multipletimes, 120,
										120 * BbvModVariables.MapVariables.get(world).multipletimes),
								BlockPos.containing(0 * BbvModVariables.MapVariables.get(world).multipletimes, 120,
										120 * BbvModVariables.MapVariables.get(world).multipletimes),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
			}
			// Positions by counter value, each at height 120 and scaled by m: 6 at (0,120), 5 at
			// (0,-120), 4 at (-120,0), 3 at (-70,-70), 2 at (70,-70), 1 at (-70,70), 0 at (70,70).
			BbvMod.queueServerWork(1, () -> {
				if (BbvModVariables.MapVariables.get(world).endgatewaynumbers == 5) {
					if (world instanceof ServerLevel _level) {
						StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("bbv", "gateway"));
						if (_tpl != null)
							_tpl.placeInWorld(_level,
									BlockPos.containing(0 * BbvModVariables.MapVariables.get(world).multipletimes, 120,
											-120 * BbvModVariables.MapVariables.get(world).multipletimes),
									BlockPos.containing(0 * BbvModVariables.MapVariables.get(world).multipletimes, 120,
											-120 * BbvModVariables.MapVariables.get(world).multipletimes),
									new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
					}
					BbvModVariables.MapVariables.get(world).endgatewaynumbers = BbvModVariables.MapVariables.get(world).endgatewaynumbers + 1;
					BbvModVariables.MapVariables.get(world).syncData(world);
				}
				BbvMod.queueServerWork(1, () -> {
					if (BbvModVariables.MapVariables.get(world).endgatewaynumbers == 4) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("bbv", "gateway"));
							if (_tpl != null)
								_tpl.placeInWorld(_level,
										BlockPos.containing(-120 * BbvModVariables.MapVariables.get(world).multipletimes, 120,
												0 * BbvModVariables.MapVariables.get(world).multipletimes),
										BlockPos.containing(-120 * BbvModVariables.MapVariables.get(world).multipletimes, 120,
												0 * BbvModVariables.MapVariables.get(world).multipletimes),
										new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
										3);
						}
						BbvModVariables.MapVariables.get(world).endgatewaynumbers = BbvModVariables.MapVariables.get(world).endgatewaynumbers + 1;
						BbvModVariables.MapVariables.get(world).syncData(world);
					}
					BbvMod.queueServerWork(1, () -> {
						if (BbvModVariables.MapVariables.get(world).endgatewaynumbers == 3) {
							// Here, as at counters 6 and 1, the increment comes before the
							// placement; the position depends only on multipletimes, so the order
							// does not move the gateway.
							BbvModVariables.MapVariables.get(world).endgatewaynumbers = BbvModVariables.MapVariables.get(world).endgatewaynumbers + 1;
							BbvModVariables.MapVariables.get(world).syncData(world);
							if (world instanceof ServerLevel _level) {
								StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("bbv", "gateway"));
								if (_tpl != null)
									_tpl.placeInWorld(_level,
											BlockPos.containing(-70 * BbvModVariables.MapVariables.get(world).multipletimes, 120,
													-70 * BbvModVariables.MapVariables.get(world).multipletimes),
											BlockPos.containing(-70 * BbvModVariables.MapVariables.get(world).multipletimes, 120,
													-70 * BbvModVariables.MapVariables.get(world).multipletimes),
											new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
							}
						}
						BbvMod.queueServerWork(1, () -> {
							if (BbvModVariables.MapVariables.get(world).endgatewaynumbers == 2) {
								if (world instanceof ServerLevel _level) {
									StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("bbv", "gateway"));
									if (_tpl != null)
										_tpl.placeInWorld(_level,
												BlockPos.containing(70 * BbvModVariables.MapVariables.get(world).multipletimes, 120,
														-70 * BbvModVariables.MapVariables.get(world).multipletimes),
												BlockPos.containing(70 * BbvModVariables.MapVariables.get(world).multipletimes, 120,
														-70 * BbvModVariables.MapVariables.get(world).multipletimes),
												new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
												3);
								}
								BbvModVariables.MapVariables.get(world).endgatewaynumbers = BbvModVariables.MapVariables.get(world).endgatewaynumbers + 1;
								BbvModVariables.MapVariables.get(world).syncData(world);
							}
							BbvMod.queueServerWork(1, () -> {
								if (BbvModVariables.MapVariables.get(world).endgatewaynumbers == 1) {
									BbvModVariables.MapVariables.get(world).endgatewaynumbers = BbvModVariables.MapVariables.get(world).endgatewaynumbers + 1;
									BbvModVariables.MapVariables.get(world).syncData(world);
									if (world instanceof ServerLevel _level) {
										StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("bbv", "gateway"));
										if (_tpl != null)
											_tpl.placeInWorld(_level,
													BlockPos.containing(-70 * BbvModVariables.MapVariables.get(world).multipletimes, 120,
															70 * BbvModVariables.MapVariables.get(world).multipletimes),
													BlockPos.containing(-70 * BbvModVariables.MapVariables.get(world).multipletimes, 120,
															70 * BbvModVariables.MapVariables.get(world).multipletimes),
													new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
													3);
									}
								}
								BbvMod.queueServerWork(1, () -> {
									// A counter of 0 matches only here, on the seventh tick. That
									// covers a fresh ring and the reset case above, so the first
									// gateway of every ring lands at (70·m, 120, 70·m).
									if (BbvModVariables.MapVariables.get(world).endgatewaynumbers == 0) {
										if (world instanceof ServerLevel _level) {
											StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("bbv", "gateway"));
											if (_tpl != null)
												_tpl.placeInWorld(_level,
														BlockPos.containing(70 * BbvModVariables.MapVariables.get(world).multipletimes, 120,
																70 * BbvModVariables.MapVariables.get(world).multipletimes),
														BlockPos.containing(70 * BbvModVariables.MapVariables.get(world).multipletimes, 120,
																70 * BbvModVariables.MapVariables.get(world).multipletimes),
														new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
														3);
										}
										BbvModVariables.MapVariables.get(world).endgatewaynumbers = BbvModVariables.MapVariables.get(world).endgatewaynumbers + 1;
										BbvModVariables.MapVariables.get(world).syncData(world);
									}
								});
							});
						});
					});
				});
			});
		});
	}
}
