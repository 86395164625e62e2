// Stand-in for the host: net.minecraft.network.FriendlyByteBuf of Minecraft 1.21.1. Payloads stay in
// one process here, so the buffer is a queue of the values written, read back in order.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf {
	private final Deque<Object> values = new ArrayDeque<>();

	public FriendlyByteBuf writeInt(int value) {
		values.add(value);
		return this;
	}

	public int readInt() {
		return (Integer) values.remove();
	}

	public FriendlyByteBuf writeNbt(CompoundTag tag) {
		values.add(tag.copy());
		return this;
	}

	public CompoundTag readNbt() {
		return (CompoundTag) values.remove();
	}
}
