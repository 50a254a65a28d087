/*
 * Makes canBeAffected refuse levitation for shulkers when the feature is on, except for shulkers
 * listed in VANILLA_ENTITIES.
 */
package io.github.evvelio.longstandingfixes.mixin;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Shulker;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Shulkers can't be affected by levitation. */
@Mixin(LivingEntity.class)
public abstract class LivingEntityEffectMixin {

    @Inject(method = "canBeAffected", at = @At("HEAD"), cancellable = true)
    private void longstandingfixes$shulkersStayPut(MobEffectInstance effect,
                                                   CallbackInfoReturnable<Boolean> cir) {
        // The mixin applies to every LivingEntity, so anything that is not a Shulker returns at
        // once and keeps the usual check.
        if (!((Object) this instanceof Shulker shulker)) return;
        // Only levitation is refused. Every other effect, and levitation when the flag is off,
        // reaches the usual canBeAffected.
        if (LongStandingFixes.shulkersNoLevitation
                && effect.is(MobEffects.LEVITATION)
                && !LongStandingFixes.VANILLA_ENTITIES.contains(shulker.getUUID()))
            cir.setReturnValue(false);
    }
}
