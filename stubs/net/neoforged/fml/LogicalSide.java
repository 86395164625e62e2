// Stand-in for the host: net.neoforged.fml.LogicalSide of NeoForge 21.1.
package net.neoforged.fml;

public enum LogicalSide {
	CLIENT, SERVER;

	public boolean isServer() {
		return this == SERVER;
	}
}
