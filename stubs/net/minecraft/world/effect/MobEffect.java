// Stand-in for the host: net.minecraft.world.effect.MobEffect of Minecraft 1.21.1.
package net.minecraft.world.effect;

public class MobEffect {
	private final String name;

	public MobEffect(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
