/*
 * Lets a mob that is steered by another mob still land melee hits. After each server AI step, a
 * cooldown counts down. Then a chain of checks must all pass: the flag is on, the cooldown is
 * zero, the controlling passenger is a Mob, the mob is not in VANILLA_ENTITIES, MOVE goals are
 * disabled, a MeleeAttackGoal exists, and the target is alive, in range and visible. The mob then
 * swings, hits and restarts the cooldown.
 */
package io.github.evvelio.longstandingfixes.mixin;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** A mob controlled by a mob passenger, whose MOVE goals are disabled and which
 * has a melee attack goal, still hits its target when it is in melee range and
 * in sight, at most once every 20 ticks. */
@Mixin(Mob.class)
public abstract class MobRiddenAttackMixin {

    /**
     * Ticks left before the next ridden attack. It starts at zero, so the first qualifying tick
     * may attack.
     */
    @Unique private int longstandingfixes$riddenAttackCooldown;

    @Inject(method = "serverAiStep", at = @At("TAIL"))
    private void longstandingfixes$attackWhileRidden(CallbackInfo ci) {
        Mob mob = (Mob) (Object) this;
        // Counts down on every AI step, even when the feature is off or the mob is not ridden.
        if (this.longstandingfixes$riddenAttackCooldown > 0)
            this.longstandingfixes$riddenAttackCooldown--;
        if (!LongStandingFixes.riddenMobsAttack
                || this.longstandingfixes$riddenAttackCooldown > 0
                || !(mob.getControllingPassenger() instanceof Mob))
            return;
        if (LongStandingFixes.VANILLA_ENTITIES.contains(mob.getUUID())) return;
        GoalSelector goals =
                ((MobGoalsAccessor) mob).longstandingfixes$goals();
        // Needs both MOVE among the selector's disabled flags and at least one MeleeAttackGoal
        // among its goals. Otherwise the usual goals handle attacking.
        if (!((GoalSelectorAccessor) goals).longstandingfixes$disabledFlags()
                        .contains(Goal.Flag.MOVE)
                || goals.getAvailableGoals().stream().noneMatch(wrapped ->
                        wrapped.getGoal() instanceof MeleeAttackGoal))
            return;
        LivingEntity target = mob.getTarget();
        // A null, dead, out-of-range or unseen target ends the step without touching the cooldown,
        // so the next tick checks again.
        if (target == null || !target.isAlive()
                || !mob.isWithinMeleeAttackRange(target) || !mob.getSensing().hasLineOfSight(target))
            return;
        // Set to 20 on tick N. The decrement reaches 0 on tick N+20, which is the next tick that
        // can attack.
        this.longstandingfixes$riddenAttackCooldown = 20;
        mob.swing(InteractionHand.MAIN_HAND); // broadcasts the arm swing
        mob.doHurtTarget((ServerLevel) mob.level(), target);
    }
}
