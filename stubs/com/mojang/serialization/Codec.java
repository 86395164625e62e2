// Stand-in for com.mojang.serialization.Codec (DataFixerUpper is not served here): decoding only.
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
	Codec<String> STRING = new Codec<>() {
		@Override
		public <T> DataResult<String> parse(DynamicOps<T> ops, T input) {
			return ops.getStringValue(input);
		}
	};

	<T> DataResult<A> parse(DynamicOps<T> ops, T input);

	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		Codec<A> self = this;
		return new Codec<>() {
			@Override
			public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
				DataResult<A> result = self.parse(ops, input);
				// Failure yields the input's text as message; DataFixerUpper's xmap keeps the
				// inner error.
				return result.result().isPresent() ? DataResult.success(to.apply(result.getOrThrow())) : DataResult.error(String.valueOf(input));
			}
		};
	}

	default MapCodec<A> fieldOf(String name) {
		return new MapCodec<>(name, this);
	}
}
