/*
 * Leaves a non-living entity's vertical speed unchanged while it slides on a honey block.
 * isSlidingDown and doSlideMovement set a thread-local flag at their start and clear it when they
 * return. The static getOldDeltaY and getNewDeltaY see only a number, so while the flag is set
 * they return their input unchanged.
 */
package io.github.evvelio.longstandingfixes.mixin;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.HoneyBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(HoneyBlock.class)
public abstract class HoneyBlockMixin {
    // True while a non-living entity slides on honey; the delta y is then left unchanged.
    @Unique
    private static final ThreadLocal<Boolean> longstandingfixes$plain =
            ThreadLocal.withInitial(() -> false);

    @Unique
    private static void longstandingfixes$enter(Entity entity) {
        // Set to true only when the honeySlide option is on, the entity isn't a LivingEntity and
        // its UUID isn't in VANILLA_ENTITIES. Living entities keep the original delta y math.
        longstandingfixes$plain.set(
                LongStandingFixes.honeySlide
                        && !(entity instanceof LivingEntity)
                        && !LongStandingFixes.VANILLA_ENTITIES.contains(entity.getUUID()));
    }

    @Inject(method = "isSlidingDown", at = @At("HEAD"))
    private void longstandingfixes$enterSliding(
            BlockPos pos, Entity entity, CallbackInfoReturnable<Boolean> cir) {
        longstandingfixes$enter(entity);
    }

    @Inject(method = "isSlidingDown", at = @At("RETURN"))
    private void longstandingfixes$leaveSliding(
            BlockPos pos, Entity entity, CallbackInfoReturnable<Boolean> cir) {
        // Reset on return so that calls to the delta y methods outside these two methods use the
        // original math.
        longstandingfixes$plain.set(false);
    }

    @Inject(method = "doSlideMovement", at = @At("HEAD"))
    private void longstandingfixes$enterSlide(Entity entity, CallbackInfo ci) {
        longstandingfixes$enter(entity);
    }

    @Inject(method = "doSlideMovement", at = @At("RETURN"))
    private void longstandingfixes$leaveSlide(Entity entity, CallbackInfo ci) {
        longstandingfixes$plain.set(false);
    }

    @Inject(method = "getOldDeltaY", at = @At("HEAD"), cancellable = true)
    private static void longstandingfixes$plainOld(double deltaY, CallbackInfoReturnable<Double> cir) {
        if (longstandingfixes$plain.get()) {
            // For example, with the flag set, a delta y of -0.3 comes back as -0.3 and the
            // original body is skipped.
            cir.setReturnValue(deltaY);
        }
    }

    @Inject(method = "getNewDeltaY", at = @At("HEAD"), cancellable = true)
    private static void longstandingfixes$plainNew(double deltaY, CallbackInfoReturnable<Double> cir) {
        if (longstandingfixes$plain.get()) {
            cir.setReturnValue(deltaY);
        }
    }
}
