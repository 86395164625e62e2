// Stand-in for the host: net.minecraft.util.datafix.DataFixTypes of Minecraft 1.21.1.
package net.minecraft.util.datafix;

public enum DataFixTypes {
	LEVEL, SAVED_DATA_COMMAND_STORAGE
}
