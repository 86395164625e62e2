/*
 * A crystal mob that stays in the world. It is marked persistent and never despawns by distance.
 * On the client it picks between two animation states from a shared world flag. When it dies it
 * adds one to the world counter and sends the counter to the clients.
 */
package net.mcreator.bbv.entity;

import net.mcreator.bbv.network.BbvModVariables;
import net.mcreator.bbv.procedures.CrystalPlaybackConditionProcedure;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * An end crystal of the fight. Each one destroyed counts towards amountofcrystalsdestroyed, which
 * the dragon's fight reads.
 */
public class CrystalEntity extends Monster {
	/**
	 * The state that plays while the condition procedure returns true.
	 */
	public final AnimationState animationState0 = new AnimationState();
	/**
	 * The state that plays while the condition procedure returns false.
	 */
	public final AnimationState animationState1 = new AnimationState();

	public CrystalEntity(EntityType<CrystalEntity> type, Level world) {
		super(type, world);
		// Persistence keeps it from despawning as monsters normally do. removeWhenFarAway covers
		// distance as well.
		setPersistenceRequired();
	}

	/**
	 * Floats while the tower lines are shown (renderlinestrue) and hides under the ground before.
	 */
	@Override
	public void tick() {
		super.tick();
		if (this.level().isClientSide()) {
			// The two states take opposite conditions, so exactly one of them runs on each client
			// tick. The procedure is evaluated once for each state.
			this.animationState0.animateWhen(CrystalPlaybackConditionProcedure.execute(this.level()), this.tickCount);
			this.animationState1.animateWhen(!CrystalPlaybackConditionProcedure.execute(this.level()), this.tickCount);
		}
	}

	@Override
	public void die(DamageSource source) {
		// super.die runs first. The count then goes up, for example from 3 to 4. On a client
		// level, get returns the client copy and syncData sends nothing.
		super.die(source);
		BbvModVariables.MapVariables _vars = BbvModVariables.MapVariables.get(this.level());
		_vars.amountofcrystalsdestroyed = _vars.amountofcrystalsdestroyed + 1;
		_vars.syncData(this.level());
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		// Never removed for being far from players.
		return false;
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Only the default mob attributes, with nothing added.
		return Mob.createMobAttributes();
	}
}
