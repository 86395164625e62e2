// Stand-in for com.mojang.serialization.MapCodec (DataFixerUpper is not served here): one named field.
package com.mojang.serialization;

import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public class MapCodec<A> {
	private final String name;
	private final Codec<A> codec;

	MapCodec(String name, Codec<A> codec) {
		this.name = name;
		this.codec = codec;
	}

	public <T> DataResult<A> decode(DynamicOps<T> ops, T input) {
		DataResult<T> field = ops.get(input, name);
		return field.result().isPresent() ? codec.parse(ops, field.getOrThrow()) : DataResult.error("Missing field " + name);
	}

	/**
	 * Ignores the getter; DataFixerUpper uses it when encoding records.
	 */
	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return new RecordCodecBuilder<>(this);
	}
}
