// Stand-in for Minecraft's Goal.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
	public abstract boolean canUse();
	public void start() {}
	public void tick() {}
	public enum Flag { MOVE, LOOK, JUMP, TARGET }
}
