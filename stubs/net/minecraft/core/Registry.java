// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public final class Registry<T> {
	private final Map<Identifier, T> byId = new HashMap<>();
	private final Map<T, Identifier> keys = new HashMap<>();

	public static <T> T register(Registry<T> registry, String id, T value) {
		Identifier key = Identifier.withDefaultNamespace(id);
		// A duplicate id silently replaces the entry here, while Minecraft's registry rejects it.
		registry.byId.put(key, value);
		registry.keys.put(value, key);
		return value;
	}
	public Identifier getKey(T value) { return keys.get(value); }
	public Optional<T> getOptional(Identifier id) { return Optional.ofNullable(byId.get(id)); }
}
