// Stand-in for com.mojang.serialization.JsonOps (DataFixerUpper is not served here).
package com.mojang.serialization;

import com.google.gson.JsonElement;

/**
 * Reads only; DataFixerUpper's JsonOps also creates JSON strings, numbers, maps and lists.
 */
public class JsonOps implements DynamicOps<JsonElement> {
	public static final JsonOps INSTANCE = new JsonOps();

	@Override
	public DataResult<JsonElement> get(JsonElement input, String key) {
		if (!input.isJsonObject() || !input.getAsJsonObject().has(key))
			return DataResult.error("No key " + key + " in " + input);
		return DataResult.success(input.getAsJsonObject().get(key));
	}

	@Override
	public DataResult<String> getStringValue(JsonElement input) {
		return input.isJsonPrimitive() && input.getAsJsonPrimitive().isString() ? DataResult.success(input.getAsString()) : DataResult.error("Not a string: " + input);
	}
}
