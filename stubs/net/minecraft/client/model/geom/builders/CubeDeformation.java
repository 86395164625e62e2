// Stand-in for the host: net.minecraft.client.model.geom.builders.CubeDeformation of Minecraft 1.21.1.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
	public static final CubeDeformation NONE = new CubeDeformation(0.0F);
	final float grow;

	public CubeDeformation(float grow) {
		this.grow = grow;
	}
}
