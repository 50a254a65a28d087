// Stand-in for Minecraft's GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
	private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
	private final EnumSet<Goal.Flag> disabledFlags = EnumSet.noneOf(Goal.Flag.class);
	public void addGoal(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }
	public Set<WrappedGoal> getAvailableGoals() { return availableGoals; }

	/**
	 * Flags are only recorded here; this stub never runs or blocks any goal.
	 */
	public void setControlFlag(Goal.Flag flag, boolean enabled) {
		if (enabled) disabledFlags.remove(flag);
		else disabledFlags.add(flag);
	}
}
