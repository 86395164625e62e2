// Stand-in for the host: net.minecraft.client.resources.model.ModelManager of Minecraft 1.21.1.
// It holds no models here: the armour layer that takes it draws nothing in the stand-in.
package net.minecraft.client.resources.model;

public class ModelManager {
}
