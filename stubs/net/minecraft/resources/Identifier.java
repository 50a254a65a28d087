// Stand-in for Minecraft's Identifier.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
	public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }

	public static Identifier tryParse(String text) {
		int colon = text.indexOf(':');
		// An empty namespace before a colon gives null here, while Minecraft uses minecraft
		// instead.
		String namespace = colon < 0 ? "minecraft" : text.substring(0, colon);
		String path = text.substring(colon + 1);
		return !namespace.isEmpty() && !path.isEmpty() && namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]+")
				? new Identifier(namespace, path) : null;
	}
	public String getPath() { return path; }
	public String toString() { return namespace + ":" + path; }
}
