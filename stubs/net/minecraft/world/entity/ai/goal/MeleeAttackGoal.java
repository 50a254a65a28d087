// Stand-in for Minecraft's MeleeAttackGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class MeleeAttackGoal extends Goal {
	private final PathfinderMob mob;

	public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
		this.mob = mob;
	}
	/**
	 * Minecraft's goal also requires a path to the target.
	 */
	public boolean canUse() { return mob.getTarget() != null && mob.getTarget().isAlive(); }
}
