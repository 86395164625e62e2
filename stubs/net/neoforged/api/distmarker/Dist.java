// Stand-in for the host: net.neoforged.api.distmarker.Dist of NeoForge 21.1.
package net.neoforged.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER;

	public boolean isClient() {
		return this == CLIENT;
	}
}
