// Stand-in for the host: net.minecraft.world.level.block.state.BlockBehaviour of Minecraft 1.21.1.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	/**
	 * Carries no settings, unlike Minecraft's Properties.
	 */
	public static class Properties {
		public static Properties of() {
			return new Properties();
		}
	}
}
