/*
 * Runs after updateDemand recomputes demand and raises a negative result to zero. The feature flag
 * must be on, and offers listed in VANILLA_OBJECTS are left as computed.
 */
package io.github.evvelio.longstandingfixes.mixin;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.world.item.trading.MerchantOffer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Clamps an offer's demand to zero after it has been recomputed. */
@Mixin(MerchantOffer.class)
public abstract class MerchantOfferMixin {

    /**
     * Shadowed so the value updateDemand just wrote can be read and overwritten.
     */
    @Shadow private int demand;

    @Inject(method = "updateDemand", at = @At("TAIL"))
    private void longstandingfixes$noNegativeDemand(CallbackInfo ci) {
        if (!LongStandingFixes.villagerDemand) return;
        // Example: a demand of -3 becomes 0, while 0 or 5 is left as it is.
        if (this.demand >= 0 || LongStandingFixes.VANILLA_OBJECTS.contains(this)) return;
        this.demand = 0;
    }
}
