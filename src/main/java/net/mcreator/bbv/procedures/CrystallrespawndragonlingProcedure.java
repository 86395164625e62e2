/*
 * On each level tick, after the tick runs, checks whether the shared map variables mark the dragon
 * dead and whether player-placed crystals stand at four points around x=-1, z=4, at height
 * forevervar+6. When both hold, it removes those crystals and summons a new dragon on the surface
 * at (-1, 4). It then sends particles and a growl and knocks back and lightly hurts everything
 * nearby. Removing the crystals makes the test fail on later ticks. Other code can call the public
 * overload to run the same check without an event.
 */
package net.mcreator.bbv.procedures;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.bbv.entity.PLAYERPLACEDCrystalEntity;
import net.mcreator.bbv.init.BbvModEntities;
import net.mcreator.bbv.init.BbvModParticleTypes;
import net.mcreator.bbv.network.BbvModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

@EventBusSubscriber
public class CrystallrespawndragonlingProcedure {
	/**
	 * Runs for every level that ticks; the map variables decide whether anything happens.
	 */
	@SubscribeEvent
	public static void onWorldTick(LevelTickEvent.Post event) {
		execute(event, event.getLevel());
	}

	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	/**
	 * The event is passed along but never read.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world) {
		// The four points are (-1,8), (-5,4), (-1,0) and (3,4) in x and z, each 4 blocks from
		// (-1,4). Each box is a zero-size box moved there and inflated by 0.5, so it is a 1-block
		// cube. For example, with forevervar 60 the first box spans x -1.5..-0.5, y 65.5..66.5 and
		// z 7.5..8.5. All four must hold a crystal.
		if ((BbvModVariables.MapVariables.get(world).dragondead) && ((!world.getEntitiesOfClass(PLAYERPLACEDCrystalEntity.class, (new AABB(Vec3.ZERO, Vec3.ZERO)).move(new Vec3(-1, (BbvModVariables.MapVariables.get(world).forevervar + 6), 8)).inflate(0.5), e -> true).isEmpty()) && ((!world.getEntitiesOfClass(PLAYERPLACEDCrystalEntity.class, (new AABB(Vec3.ZERO, Vec3.ZERO)).move(new Vec3(-5, (BbvModVariables.MapVariables.get(world).forevervar + 6), 4)).inflate(0.5), e -> true).isEmpty()) && ((!world.getEntitiesOfClass(PLAYERPLACEDCrystalEntity.class, (new AABB(Vec3.ZERO, Vec3.ZERO)).move(new Vec3(-1, (BbvModVariables.MapVariables.get(world).forevervar + 6), 0)).inflate(0.5), e -> true).isEmpty()) && (!world.getEntitiesOfClass(PLAYERPLACEDCrystalEntity.class, (new AABB(Vec3.ZERO, Vec3.ZERO)).move(new Vec3(3, (BbvModVariables.MapVariables.get(world).forevervar + 6), 4)).inflate(0.5), e -> true).isEmpty()))))) {
			{
				Vec3 _center = new Vec3(-1, (BbvModVariables.MapVariables.get(world).forevervar + 6), 4);
				// Inflating by 4.5 around the centre reaches all four crystal points, which lie 4
				// blocks away. The sort by distance does not change which entities are removed.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// Only player-placed crystals in the box are removed, and only on the server.
					if ((entityiterator instanceof PLAYERPLACEDCrystalEntity) && (!entityiterator.level().isClientSide())) {
						entityiterator.discard();
					}
				}
			}
			if (world instanceof ServerLevel _origLevel) {
				// The dragon appears on the highest motion-blocking, non-leaf block at column (-1,
				// 4), so it lands on the surface whatever forevervar is.
				Entity entityToSpawn = BbvModEntities.THE_ENDER_DRAGON.get().spawn(_origLevel, BlockPos.containing(-1, world.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, -1, 4), 4), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					// Gives the new dragon a random yaw from 0 to 360 degrees.
					entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
				}
			}
			// Each of the 50 passes sends 100 + 50 + 200 particles, so 17,500 particles go out at
			// the spawn point in a single tick.
			for (int index0 = 0; index0 < 50; index0++) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(ParticleTypes.DRAGON_BREATH, -1, world.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, -1, 4), 4, 100, 30, 0.2, 30, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(BbvModParticleTypes.PARTICLE.get(), -1, world.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, -1, 4), 4, 50, 5, 1, 5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(BbvModParticleTypes.DRAGONEXPLOSION.get(), -1, world.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, -1, 4), 4, 200, 5, 1, 5, 1);
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// On the server the growl goes to all nearby players at volume 50 and pitch
					// 0.8; a client level plays it only locally.
					_level.playSound(null, BlockPos.containing(-1, world.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, -1, 4), 4),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ender_dragon.growl")), SoundSource.NEUTRAL, 50, 0.8f);
				} else {
					_level.playLocalSound(-1, world.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, -1, 4), 4,
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ender_dragon.growl")), SoundSource.NEUTRAL, 50, 0.8f, false);
				}
			}
			{
				Vec3 _center = new Vec3(-1, world.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, -1, 4), 4);
				// Inflating by 25 makes a 50-block cube around the spawn point. It includes the
				// newly spawned dragon.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// Pushes each entity against its horizontal look direction by a factor of 16
					// and lifts it by 1.3. For example, an entity facing straight along +x gets
					// -16 on x.
					entityiterator.push((entityiterator.getLookAngle().x * -16), 1.3, (entityiterator.getLookAngle().z * -16));
					// The 0.1 explosion damage is a token hit.
					entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.EXPLOSION)), (float) 0.1);
					// Passing true shows the text on the action bar, not in chat.
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("THE DRAGON HAS RISEN"), true);
				}
			}
		}
	}
}
