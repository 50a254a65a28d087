// Stand-in for Minecraft's GameEvent.
package net.minecraft.world.level.gameevent;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public record GameEvent(String name) {
	/**
	 * A direct holder here, not a registered one as in Minecraft.
	 */
	public static final Holder<GameEvent> PROJECTILE_SHOOT = Holder.direct(new GameEvent("projectile_shoot"));

	public record Emission(Holder<GameEvent> event, Entity source, Vec3 pos) {
	}
}
