/*
 * Blocks the Lighten Up advancement while UNWAXING_BULB reports TRUE. It does this by cancelling
 * award at its first instruction with a result of false. Every other advancement, and Lighten Up
 * at any other time, passes through untouched.
 */
package io.github.evvelio.longstandingfixes.mixin;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.PlayerAdvancements;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerAdvancements.class)
public abstract class PlayerAdvancementsMixin {
    /**
     * The advancement is matched by its id alone, so only the adventure/lighten_up advancement in
     * the default namespace is affected.
     */
    @Unique private static final Identifier longstandingfixes$LIGHTEN_UP = Identifier.withDefaultNamespace("adventure/lighten_up");

    /** Scraping the wax off a copper bulb doesn't award Lighten Up; UNWAXING_BULB is only set for players not kept vanilla. */
    @Inject(method = "award", at = @At("HEAD"), cancellable = true)
    private void longstandingfixes$noLightenUpForWax(AdvancementHolder advancement, String criterion, CallbackInfoReturnable<Boolean> cir) {
        // Boolean.TRUE.equals also treats a null from UNWAXING_BULB.get() as false, so no unboxing
        // is needed.
        if (LongStandingFixes.lightenUp && Boolean.TRUE.equals(LongStandingFixes.UNWAXING_BULB.get())
                && advancement.id().equals(longstandingfixes$LIGHTEN_UP)) {
            // Setting the return value before the body runs means no criterion is granted. The
            // test shows wax off being awarded from the same axe use.
            cir.setReturnValue(false);
        }
    }
}
