// Stand-in for the host: net.minecraft.world.effect.MobEffects of Minecraft 1.21.1 (the effects the mod names).
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffects {
	public static final Holder<MobEffect> BLINDNESS = Holder.direct(new MobEffect("blindness"));
	public static final Holder<MobEffect> LEVITATION = Holder.direct(new MobEffect("levitation"));
	public static final Holder<MobEffect> SLOW_FALLING = Holder.direct(new MobEffect("slow_falling"));
}
