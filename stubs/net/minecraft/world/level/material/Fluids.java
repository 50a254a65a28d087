// Stand-in for Minecraft's Fluids.
package net.minecraft.world.level.material;

public final class Fluids {
	public static final Fluid WATER = new Fluid(5);
	private Fluids() {}
}
