/*
 * Keeps an end crystal in place when a projectile hits it for no damage. The check runs at the
 * head of hurtServer and, when it matches, returns false so the original damage handling never
 * runs.
 */
package io.github.evvelio.longstandingfixes.mixin;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EndCrystal.class)
public abstract class EndCrystalMixin {
    /**
     * Projectile hits that do no damage leave the end crystal alone.
     */
    @Inject(method = "hurtServer", at = @At("HEAD"), cancellable = true)
    private void longstandingfixes$harmlessHitsDoNothing(
            ServerLevel level, DamageSource source, float amount,
            CallbackInfoReturnable<Boolean> cir) {
        EndCrystal self = (EndCrystal) (Object) this;
        // For example, a projectile hit of 0 returns false. A hit of 0.5, or a 0 hit from a
        // non-projectile source, goes on to the original method.
        if (LongStandingFixes.crystalsIgnoreHarmlessHits
                && amount <= 0f
                && source.is(DamageTypeTags.IS_PROJECTILE)
                && !LongStandingFixes.VANILLA_ENTITIES.contains(self.getUUID())) {
            cir.setReturnValue(false);
        }
    }
}
