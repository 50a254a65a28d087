package io.github.evvelio.longstandingfixes.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.advancements.triggers.ItemUsedOnLocationTrigger;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Notes when the "item used on block" trigger fires on a waxed copper bulb. */
@Mixin(ItemUsedOnLocationTrigger.class)
public abstract class ItemUsedOnLocationTriggerMixin {

    /** Sets UNWAXING_BULB for the duration of the trigger when the block at the
     * position is a waxed copper bulb. */
    @Inject(method = "trigger", at = @At("HEAD"))
    private void longstandingfixes$markWaxedBulb(CallbackInfo ci,
                                                 @Local(argsOnly = true) ServerPlayer player,
                                                 @Local(argsOnly = true) BlockPos pos) {
        // The check uses the block at the position when the trigger starts, before the trigger
        // runs.
        if (!LongStandingFixes.lightenUp || LongStandingFixes.VANILLA_OBJECTS.contains(player))
            return;
        String path = BuiltInRegistries.BLOCK.getKey(player.level().getBlockState(pos).getBlock()).getPath();
        // Both ends must match, so any waxed copper bulb id, weathered or not, counts.
        if (path.startsWith("waxed_") && path.endsWith("copper_bulb"))
            LongStandingFixes.UNWAXING_BULB.set(Boolean.TRUE);
    }

    @Inject(method = "trigger", at = @At("RETURN"))
    private void longstandingfixes$clearWaxedBulb(CallbackInfo ci) {
        // Cleared on every return so that later triggers on the same thread never see a stale
        // flag.
        LongStandingFixes.UNWAXING_BULB.remove();
    }
}
