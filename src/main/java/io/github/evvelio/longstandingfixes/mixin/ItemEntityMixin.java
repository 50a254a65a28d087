/*
 * Changes ignoreExplosion so dropped items answer false when the explosion comes directly from a
 * wind charge. Wind charges then push them. The feature flag must be on, and items listed in
 * VANILLA_ENTITIES are left alone.
 */
package io.github.evvelio.longstandingfixes.mixin;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.hurtingprojectile.windcharge.AbstractWindCharge;
import net.minecraft.world.level.Explosion;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Dropped items are pushable by wind charges. */
@Mixin(ItemEntity.class)
public abstract class ItemEntityMixin {

    @Inject(method = "ignoreExplosion", at = @At("HEAD"), cancellable = true)
    private void longstandingfixes$windChargesPushItems(Explosion explosion,
                                                        CallbackInfoReturnable<Boolean> cir) {
        ItemEntity self = (ItemEntity) (Object) this;
        // Only the direct source entity is checked. Returning false means the item does not ignore
        // this explosion. Any other explosion falls through to the usual check.
        if (LongStandingFixes.windChargeItems
                && explosion.getDirectSourceEntity() instanceof AbstractWindCharge
                && !LongStandingFixes.VANILLA_ENTITIES.contains(self.getUUID()))
            cir.setReturnValue(false);
    }
}
