// Stand-in for Minecraft's Fluid.
package net.minecraft.world.level.material;

import net.minecraft.world.level.*;

public record Fluid(int tickDelay) {
	public int getTickDelay(LevelReader level) { return tickDelay; }
}
