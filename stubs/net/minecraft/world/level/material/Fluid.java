// Stand-in for Minecraft's Fluid.
package net.minecraft.world.level.material;

import net.minecraft.world.level.*;

public class Fluid {
	private final int tickDelay;
	public Fluid(int tickDelay) { this.tickDelay = tickDelay; }
	public int getTickDelay(LevelReader level) { return tickDelay; }
}
