// Stand-in for Minecraft's PositionTracker.
package net.minecraft.world.entity.ai.behavior;

public interface PositionTracker {
}
