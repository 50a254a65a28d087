/*
 * Gives code outside Mob access to the goal selector of a mob.
 */
package io.github.evvelio.longstandingfixes.mixin;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.GoalSelector;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Exposes a mob's goal selector. */
@Mixin(Mob.class)
public interface MobGoalsAccessor {

    /**
     * Returns the mob's goalSelector field itself, which the ridden-attack check reads.
     */
    @Accessor("goalSelector")
    GoalSelector longstandingfixes$goals();
}
