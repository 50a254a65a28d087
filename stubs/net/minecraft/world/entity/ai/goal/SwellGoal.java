// Stand-in for Minecraft's SwellGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;

public class SwellGoal extends Goal {
	private final Creeper creeper;
	private LivingEntity target;

	public SwellGoal(Creeper creeper) {
		this.creeper = creeper;
	}

	public boolean canUse() {
		LivingEntity target = creeper.getTarget();
		return creeper.getSwellDir() > 0 || target != null && creeper.distanceToSqr(target) < 9.0;
	}
	public void start() { target = creeper.getTarget(); }

	public void tick() {
		if (target == null || creeper.distanceToSqr(target) > 49.0 || !creeper.getSensing().hasLineOfSight(target)) {
			creeper.setSwellDir(-1);
		} else {
			creeper.setSwellDir(1);
		}
	}
}
