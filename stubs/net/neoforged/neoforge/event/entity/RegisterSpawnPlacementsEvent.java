// Stand-in for the host: net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent of NeoForge 21.1 (the mod registers no rule).
package net.neoforged.neoforge.event.entity;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterSpawnPlacementsEvent extends Event implements IModBusEvent {
}
