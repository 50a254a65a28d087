// Stand-in for Minecraft's ResourceKey.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier location) {
	/**
	 * Minecraft's keys also record their registry.
	 */
	public static <T> ResourceKey<T> create(String path) { return new ResourceKey<>(Identifier.withDefaultNamespace(path)); }
}
