// Stand-in for Minecraft's TagKey.
package net.minecraft.tags;

import net.minecraft.resources.*;

public record TagKey<T>(Identifier location) {
	public static <T> TagKey<T> create(String path) { return new TagKey<>(Identifier.withDefaultNamespace(path)); }
}
