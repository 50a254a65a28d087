/*
 * Makes canGlide return false on the server for living entities in water. The feature flag must be
 * on, and entities listed in VANILLA_OBJECTS are skipped.
 */
package io.github.evvelio.longstandingfixes.mixin;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** On the server, entities in water can't glide. */
@Mixin(LivingEntity.class)
public abstract class LivingEntityGlideMixin extends Entity {

    /**
     * Entity has no no-argument constructor, so Java needs this one for the mixin to extend Entity
     * and call level() and isInWater().
     */
    protected LivingEntityGlideMixin(EntityType<?> type, Level level) {
        super(type, level);
    }

    @Inject(method = "canGlide", at = @At("HEAD"), cancellable = true)
    private void longstandingfixes$noGlidingInWater(CallbackInfoReturnable<Boolean> cir) {
        // Cancelling at the head skips every other glide check. When the helper answers false, the
        // usual result stands.
        if (longstandingfixes$stopsInWater()) cir.setReturnValue(false);
    }

    @Unique
    private boolean longstandingfixes$stopsInWater() {
        // The client side is excluded, so only the server decides that gliding stops in water.
        return LongStandingFixes.elytraStopsInWater && !this.level().isClientSide()
                && this.isInWater() && !LongStandingFixes.VANILLA_OBJECTS.contains(this);
    }
}
