// Stand-in for the host: net.minecraft.world.entity.ai.attributes.AttributeSupplier of Minecraft 1.21.1.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public class AttributeSupplier {
	private final Map<Holder<Attribute>, Double> values;

	private AttributeSupplier(Map<Holder<Attribute>, Double> values) {
		this.values = values;
	}

	public boolean hasAttribute(Holder<Attribute> attribute) {
		return values.containsKey(attribute);
	}

	/** The base value, kept within the attribute's range. */
	public double getBaseValue(Holder<Attribute> attribute) {
		if (!values.containsKey(attribute))
			throw new IllegalArgumentException("Can't find attribute " + attribute);
		return attribute.value().sanitizeValue(values.get(attribute));
	}

	public static class Builder {
		private final Map<Holder<Attribute>, Double> values = new HashMap<>();

		public Builder add(Holder<Attribute> attribute) {
			return add(attribute, attribute.value().getDefaultValue());
		}

		/**
		 * Adding after build() works here and leaves built suppliers unchanged; the host's builder
		 * throws once built.
		 */
		public Builder add(Holder<Attribute> attribute, double value) {
			values.put(attribute, value);
			return this;
		}

		public AttributeSupplier build() {
			return new AttributeSupplier(new HashMap<>(values));
		}
	}
}
