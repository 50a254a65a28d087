/*
 * Keeps loaded health from being capped too early. After saved data is read, a saved Health above
 * the current health is remembered. At the end of the next equipment update, that value is applied
 * again, limited by max health, and the memory is cleared.
 */
package io.github.evvelio.longstandingfixes.mixin;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.storage.ValueInput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Remembers a saved health higher than the health the entity ended up with
 * after loading, and restores it (capped at max health) once equipment updates
 * have been applied. */
@Mixin(LivingEntity.class)
public abstract class LivingEntityHealthMixin {

    /**
     * -1 means nothing is pending. Any value of zero or more is a health waiting to be restored.
     */
    @Unique private float longstandingfixes$savedHealth = -1.0f;

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void longstandingfixes$rememberHealth(ValueInput input, CallbackInfo ci) {
        // A missing Health entry reads as -1, which can never exceed the current health, so
        // nothing is remembered.
        float saved = input.getFloatOr("Health", -1.0f);
        LivingEntity self = (LivingEntity) (Object) this;
        // Example: saved 30 while loaded health stands at 20 stores 30. Saved 20 with health 20
        // stores -1.
        longstandingfixes$savedHealth = LongStandingFixes.keepBonusHealth && saved > self.getHealth()
                ? saved : -1.0f;
    }

    @Inject(method = "detectEquipmentUpdates", at = @At("TAIL"))
    private void longstandingfixes$restoreHealth(CallbackInfo ci) {
        if (longstandingfixes$savedHealth < 0) return;
        LivingEntity self = (LivingEntity) (Object) this;
        // Skipped for dead entities and for those listed in either vanilla set. If equipment
        // raises max health to 24, the example's 30 becomes 24.
        if (!LongStandingFixes.VANILLA_ENTITIES.contains(self.getUUID())
                && !LongStandingFixes.VANILLA_OBJECTS.contains(self)
                && self.isAlive())
            self.setHealth(Math.min(longstandingfixes$savedHealth, self.getMaxHealth()));
        // Cleared whether or not health was set, so only the first equipment update after a load
        // can restore it.
        longstandingfixes$savedHealth = -1.0f;
    }
}
