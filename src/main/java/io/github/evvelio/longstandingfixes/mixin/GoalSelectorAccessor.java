/*
 * Gives other code access to a GoalSelector's private disabledFlags set of goal flags through a
 * Mixin-generated accessor.
 */
package io.github.evvelio.longstandingfixes.mixin;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(GoalSelector.class)
public interface GoalSelectorAccessor {
    @Accessor("disabledFlags")
    EnumSet<Goal.Flag> longstandingfixes$disabledFlags();
}
