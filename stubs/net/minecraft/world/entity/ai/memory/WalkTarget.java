// Stand-in for Minecraft's WalkTarget.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.behavior.*;

public record WalkTarget(EntityTracker getTarget, float getSpeedModifier, int getCloseEnoughDist) {
	public WalkTarget(Entity entity, float speedModifier, int closeEnoughDist) {
		this(new EntityTracker(entity, false), speedModifier, closeEnoughDist);
	}
}
