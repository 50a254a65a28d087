// Stand-in for Minecraft's EntityTracker.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.*;

public record EntityTracker(Entity getEntity, boolean trackEyeHeight) {
}
