/*
 * Stops a creeper's swell goal from priming against players in creative or spectator mode. At the
 * start of each goal tick, if the option is on, the target is such a player and the creeper's UUID
 * is not in VANILLA_ENTITIES, the swell direction is set to -1 and the rest of the tick is
 * cancelled.
 */
package io.github.evvelio.longstandingfixes.mixin;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.SwellGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SwellGoal.class)
public abstract class SwellGoalMixin {
    @Shadow @Final private Creeper creeper;

    @Shadow private LivingEntity target;

    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private void longstandingfixes$defuseForCreative(CallbackInfo ci) {
        if (LongStandingFixes.creepersDefuse
                && this.target instanceof Player player && (player.isCreative() || player.isSpectator())
                && !LongStandingFixes.VANILLA_ENTITIES.contains(this.creeper.getUUID())) {
            this.creeper.setSwellDir(-1);
            // Cancelling after the direction is set keeps vanilla's own tick logic from
            // overwriting it this tick.
            ci.cancel();
        }
    }
}
