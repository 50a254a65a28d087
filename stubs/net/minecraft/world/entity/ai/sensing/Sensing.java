// Stand-in for Minecraft's Sensing.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.*;

public record Sensing(Mob mob) {
	/**
	 * No per-tick caching here, unlike Minecraft.
	 */
	public boolean hasLineOfSight(Entity entity) { return mob.hasLineOfSight(entity); }
}
