// Stand-in for Minecraft's Heightmap types.
package net.minecraft.world.level.levelgen;

public final class Heightmap {
	private Heightmap() {}
	public enum Types { WORLD_SURFACE, MOTION_BLOCKING }
}
