/*
 * Runs on each player tick in the bbv:endnew dimension until the world-wide playedcutsene flag is
 * set. A player within 40 blocks of (0,64,0) sets the shared cutscene flag. The first such player
 * also has its position saved and gets blindness, and a dragon is spawned if that player is the
 * one nearest (0,70,0). While the flag is on, every player in the dimension is made invisible and
 * put in spectator mode, kept levitating and turned toward the nearest dragon. It is then moved
 * through camera frames chosen by the shared animationframe value. In frame 2 a delayed task
 * returns each player to its saved position and ends the cutscene.
 */
package net.mcreator.bbv.procedures;

import java.util.Comparator;

import javax.annotation.Nullable;

import net.mcreator.bbv.BbvMod;
import net.mcreator.bbv.entity.TheEnderDragonEntity;
import net.mcreator.bbv.init.BbvModEntities;
import net.mcreator.bbv.network.BbvModVariables;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class CutsceneProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// The ticking player supplies the level, the coordinates and the entity.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// ResourceKey.create returns interned keys, so == matches the player's dimension key.
		if ((!BbvModVariables.MapVariables.get(world).playedcutsene) && (entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("bbv:endnew")))) {
			// This is a 3D distance. A player at (20,70,20) is about 28.9 away and triggers it;
			// one at (30,64,30) is about 42.4 away and does not.
			if (40 >= new Vec3(x, y, z).distanceTo(new Vec3(0, 64, 0))) {
				// This is set again on every tick that a player stays in range.
				BbvModVariables.MapVariables.get(world).cutscene = true;
				BbvModVariables.MapVariables.get(world).syncData(world);
				// The flag is per world, so this block runs for the first player to trigger only.
				// Its position is saved here; every other player's is saved when the cutscene
				// catches it.
				if (!BbvModVariables.MapVariables.get(world).hassavedplayerposition) {
					BbvModVariables.MapVariables.get(world).hassavedplayerposition = true;
					BbvModVariables.MapVariables.get(world).syncData(world);
					{
						// Each coordinate is stored and synced in its own step.
						BbvModVariables.PlayerVariables _vars = entity.getData(BbvModVariables.PLAYER_VARIABLES);
						_vars.peviousplayerx = x;
						_vars.syncPlayerVariables(entity);
					}
					{
						BbvModVariables.PlayerVariables _vars = entity.getData(BbvModVariables.PLAYER_VARIABLES);
						_vars.prevplayery = y;
						_vars.syncPlayerVariables(entity);
					}
					{
						BbvModVariables.PlayerVariables _vars = entity.getData(BbvModVariables.PLAYER_VARIABLES);
						_vars.prevplayz = z;
						_vars.syncPlayerVariables(entity);
					}
					// The dragon spawns at this player's position only if some player is within
					// 500 of (0,70,0) and this player is the one nearest to that point.
					if (!(((world.getEntitiesOfClass(Player.class, (new AABB(Vec3.ZERO, Vec3.ZERO)).move(new Vec3(0, 70, 0)).inflate(500), e -> true).isEmpty()))) && (findEntityInWorldRange(world, Player.class, 0, 70, 0, 1000) == entity)) {
						if (world instanceof ServerLevel _level)
							BbvModEntities.THE_ENDER_DRAGON.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
					}
					// 40 ticks of blindness at amplifier 255.
					if (entity instanceof LivingEntity _livingEntity && !(_livingEntity.level().isClientSide())) {
						_livingEntity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, (int) 40, (int) 255));
					}
				}
			}
			if ((BbvModVariables.MapVariables.get(world).cutscene)) {
				// While the frame stays 0, the player is moved to (3,70,70) every tick.
				// connection.teleport also updates the client, keeping the current rotation.
				if (BbvModVariables.MapVariables.get(world).animationframe == 0) {
					{
						Entity _ent = entity;
						_ent.teleportTo(3, 70, 70);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport(3, 70, 70, _ent.getYRot(), _ent.getXRot());
					}
				}
				// Spectator mode is reapplied on every cutscene tick.
				if (entity instanceof ServerPlayer _serverPlayer)
					_serverPlayer.setGameMode(GameType.SPECTATOR);
				// A player still visible has just been caught by the cutscene, so its own return
				// position is saved, where it stood before this tick's moves.
				if (!entity.isInvisible()) {
					BbvModVariables.PlayerVariables _vars = entity.getData(BbvModVariables.PLAYER_VARIABLES);
					_vars.peviousplayerx = x;
					_vars.prevplayery = y;
					_vars.prevplayz = z;
					_vars.syncPlayerVariables(entity);
				}
				entity.setInvisible((true));
				if (entity instanceof LivingEntity _livingEntity && !(_livingEntity.level().isClientSide())) {
					// The 20-tick levitation is renewed every tick, so it lasts as long as the
					// cutscene.
					_livingEntity.addEffect(new MobEffectInstance(MobEffects.LEVITATION, (int) 20, (int) 4));
				}
				// Both the check box, inflated by 500, and the search box, 1000 wide, span 500
				// each way from the player. So the search cannot return null once the check
				// passes.
				if (!(((world.getEntitiesOfClass(TheEnderDragonEntity.class, (new AABB(Vec3.ZERO, Vec3.ZERO)).move(new Vec3(x, y, z)).inflate(500), e -> true).isEmpty()))))
					entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3((findEntityInWorldRange(world, TheEnderDragonEntity.class, x, y, z, 1000).getX()), (findEntityInWorldRange(world, TheEnderDragonEntity.class, x, y, z, 1000).getY()), (findEntityInWorldRange(world, TheEnderDragonEntity.class, x, y, z, 1000).getZ())));
				// Turns the nearest dragon toward (3,70,40).
				if (!(((world.getEntitiesOfClass(TheEnderDragonEntity.class, (new AABB(Vec3.ZERO, Vec3.ZERO)).move(new Vec3(x, y, z)).inflate(500), e -> true).isEmpty()))))
					findEntityInWorldRange(world, TheEnderDragonEntity.class, x, y, z, 1000).lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(3, 70, 40));
				// Frame 1 moves the player once to (3,64,20) and switches to frame 2 in the same
				// tick, so the frame 2 block below also runs this tick.
				if (BbvModVariables.MapVariables.get(world).animationframe == 1) {
					{
						Entity _ent = entity;
						_ent.teleportTo(3, 64, 20);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport(3, 64, 20, _ent.getYRot(), _ent.getXRot());
					}
					BbvModVariables.MapVariables.get(world).animationframe = 2;
					BbvModVariables.MapVariables.get(world).syncData(world);
				}
				if (BbvModVariables.MapVariables.get(world).animationframe == 2) {
					{
						Entity _ent = entity;
						// The y term is always zero, so x moves toward 3 by 0.7 divided by the
						// horizontal distance to (3,60). Height is held at 66 and z grows by 0.2
						// per tick. For example, at x=7, z=20 the distance is about 40.2, so x
						// changes by about -0.07.
						_ent.teleportTo(entity.getX() + (3 - entity.getX()) / (Math.sqrt(Math.pow((entity.getX() - 3), 2) + Math.pow((entity.getZ() - 60), 2)) + Math.pow((entity.getY() - entity.getY()), 2)) * 0.7, 66, entity.getZ() + 0.2);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport(_ent.getX(), 66, _ent.getZ(), _ent.getYRot(), _ent.getXRot());
					}
					// A new 170-tick task is queued for each player on every frame-2 tick. The first
					// to run for a player still finds it invisible and ends its cutscene, making it
					// visible, so the player's later tasks do nothing.
					BbvMod.queueServerWork((int) 170, () -> {
						if ((BbvModVariables.MapVariables.get(world).animationframe == 2) && entity.isInvisible()) {
							// Once this is set, the outer check fails for every player, so no new
							// tasks are queued. Tasks already queued for other players still run
							// and restore them.
							BbvModVariables.MapVariables.get(world).playedcutsene = true;
							BbvModVariables.MapVariables.get(world).syncData(world);
							{
								Entity _ent = entity;
								// Returns the player to the position saved when the cutscene
								// caught it.
								_ent.teleportTo((entity.getData(BbvModVariables.PLAYER_VARIABLES).peviousplayerx), (entity.getData(BbvModVariables.PLAYER_VARIABLES).prevplayery), (entity.getData(BbvModVariables.PLAYER_VARIABLES).prevplayz));
								if (_ent instanceof ServerPlayer _serverPlayer)
									_serverPlayer.connection.teleport((entity.getData(BbvModVariables.PLAYER_VARIABLES).peviousplayerx), (entity.getData(BbvModVariables.PLAYER_VARIABLES).prevplayery), (entity.getData(BbvModVariables.PLAYER_VARIABLES).prevplayz), _ent.getYRot(), _ent.getXRot());
							}
							BbvModVariables.MapVariables.get(world).cutscene = false;
							BbvModVariables.MapVariables.get(world).syncData(world);
							entity.setInvisible((false));
							if (entity instanceof LivingEntity _livingEntity && !(_livingEntity.level().isClientSide())) {
								_livingEntity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, (int) 10, (int) 255));
							}
							// One tick later, levitation is removed and a server player is put
							// into survival mode.
							BbvMod.queueServerWork((int) 1, () -> {
								if (entity instanceof LivingEntity _entity)
									_entity.removeEffect(MobEffects.LEVITATION);
								if (entity instanceof ServerPlayer _serverPlayer)
									_serverPlayer.setGameMode(GameType.SURVIVAL);
							});
						}
					});
				}
			}
			// Outside a cutscene, players in the dimension are made visible on every tick.
			if (!(BbvModVariables.MapVariables.get(world).cutscene)) {
				entity.setInvisible((false));
			}
		}
	}

	/**
	 * AABB.ofSize builds a box of full width range centred on the point, so 1000 reaches 500 each
	 * way. The search returns the entity of the given class with the smallest squared distance, or
	 * null if there is none.
	 */
	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> clazz, double x, double y, double z, double range) {
		return world.getEntitiesOfClass(clazz, AABB.ofSize(new Vec3(x, y, z), range, range, range), e -> true).stream().sorted(Comparator.comparingDouble(e -> e.distanceToSqr(x, y, z))).findFirst().orElse(null);
	}
}
