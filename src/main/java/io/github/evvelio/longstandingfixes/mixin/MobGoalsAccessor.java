package io.github.evvelio.longstandingfixes.mixin;

import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;

/** Exposes a mob's goal selector. */
@Mixin(Mob.class)
public interface MobGoalsAccessor {

    /**
     * Returns the mob's own goal selector, so changes made through it affect the mob directly.
     */
    @org.spongepowered.asm.mixin.gen.Accessor("goalSelector")
    net.minecraft.world.entity.ai.goal.GoalSelector longstandingfixes$goals();
}
