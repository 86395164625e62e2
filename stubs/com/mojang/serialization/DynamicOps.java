// Stand-in for com.mojang.serialization.DynamicOps (DataFixerUpper is not served here): reads a format's values.
package com.mojang.serialization;

public interface DynamicOps<T> {
	DataResult<T> get(T input, String key);

	DataResult<String> getStringValue(T input);
}
