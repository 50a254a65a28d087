// Stand-in for Minecraft's AvoidEntityGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.function.Predicate;
import net.minecraft.world.entity.*;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
	protected final PathfinderMob mob;
	protected final Class<T> avoidClass;
	protected final float maxDist;
	protected final Predicate<LivingEntity> predicateOnAvoidEntity;
	protected T toAvoid;

	public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier,
			double sprintSpeedModifier, Predicate<LivingEntity> predicateOnAvoidEntity) {
		this.mob = mob;
		this.avoidClass = avoidClass;
		this.maxDist = maxDist;
		this.predicateOnAvoidEntity = predicateOnAvoidEntity;
	}

	/**
	 * Just picks the nearest match; Minecraft also needs a flee path and uses the ignored speed
	 * modifiers.
	 */
	public boolean canUse() {
		toAvoid = mob.level().getEntitiesOfClass(avoidClass, mob.getBoundingBox().inflate(maxDist, 3.0, maxDist),
						entity -> mob.distanceToSqr(entity) <= maxDist * maxDist && predicateOnAvoidEntity.test(entity))
				.stream().min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
		return toAvoid != null;
	}
}
