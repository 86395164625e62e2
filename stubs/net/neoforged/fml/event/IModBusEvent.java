// Stand-in for the host: net.neoforged.fml.event.IModBusEvent of NeoForge 21.1.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
