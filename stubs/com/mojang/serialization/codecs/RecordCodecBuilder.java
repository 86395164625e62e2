// Stand-in for com.mojang.serialization.codecs.RecordCodecBuilder (DataFixerUpper is not served here):
// records of one field, as the mod's configuration is.
package com.mojang.serialization.codecs;

import java.util.function.Function;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

/**
 * Keeps no getter, so it cannot encode, unlike DataFixerUpper's.
 */
public class RecordCodecBuilder<O, F> {
	private final MapCodec<F> field;

	public RecordCodecBuilder(MapCodec<F> field) {
		this.field = field;
	}

	public static <O> Codec<O> create(Function<Instance<O>, Built<O>> builder) {
		Built<O> built = builder.apply(new Instance<>());
		return new Codec<>() {
			@Override
			public <T> DataResult<O> parse(DynamicOps<T> ops, T input) {
				return built.decode(ops, input);
			}
		};
	}

	public static class Instance<O> {
		public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> first) {
			return new P1<>(first);
		}
	}

	public record P1<O, F1>(RecordCodecBuilder<O, F1> first) {
		public Built<O> apply(Instance<O> instance, Function<F1, O> constructor) {
			return new Built<>() {
				@Override
				public <T> DataResult<O> decode(DynamicOps<T> ops, T input) {
					DataResult<F1> value = first.field.decode(ops, input);
					// A failure carries the input's text, not the field's error, unlike
					// DataFixerUpper.
					return value.result().isPresent() ? DataResult.success(constructor.apply(value.getOrThrow())) : DataResult.error(String.valueOf(input));
				}
			};
		}
	}

	public interface Built<O> {
		<T> DataResult<O> decode(DynamicOps<T> ops, T input);
	}
}
