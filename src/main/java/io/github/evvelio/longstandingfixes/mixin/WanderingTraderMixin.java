/*
 * Adds a goal to wandering traders that makes them flee from ravagers within 12 blocks, using 0.5
 * for both walk and sprint speed modifiers, at priority 1.
 */
package io.github.evvelio.longstandingfixes.mixin;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTrader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(WanderingTrader.class)
public abstract class WanderingTraderMixin {
    @Inject(method = "registerGoals", at = @At("TAIL"))
    private void longstandingfixes$fleeRavagers(CallbackInfo ci) {
        // The option is read once, when goals are registered, so changing it later has no effect
        // on traders that already exist.
        if (!LongStandingFixes.tradersFleeRavagers) {
            return;
        }

        PathfinderMob self = (PathfinderMob) (Object) this;
        // The goal stays inactive while this trader is marked as vanilla.
        Predicate<LivingEntity> notVanilla = entity -> !LongStandingFixes.VANILLA_ENTITIES.contains(self.getUUID());
        ((MobGoalsAccessor) self).longstandingfixes$goals()
                .addGoal(1, new AvoidEntityGoal<>(self, Ravager.class, 12.0F, 0.5, 0.5, notVanilla));
    }
}
