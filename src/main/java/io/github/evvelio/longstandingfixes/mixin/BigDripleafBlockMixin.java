/*
 * Delays the big dripleaf's break by one tick when the block beneath stops supporting it. On a
 * change from below, updateShape schedules the block's own tick and keeps the state. tick then
 * destroys the block with drops if it still can't survive, so support restored within that tick
 * saves the leaf.
 */
package io.github.evvelio.longstandingfixes.mixin;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.BigDripleafBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluids;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BigDripleafBlock.class)
public abstract class BigDripleafBlockMixin {
    /**
     * Waits a tick before breaking when the block below can no longer support
     * the dripleaf.
     */
    @Inject(method = "updateShape", at = @At("HEAD"), cancellable = true)
    private void longstandingfixes$checkNextTick(
            BlockState state, LevelReader level, ScheduledTickAccess ticks,
            BlockPos pos, Direction direction, BlockPos neighbourPos,
            BlockState neighbourState, RandomSource random,
            CallbackInfoReturnable<BlockState> cir) {
        if (LongStandingFixes.dripleafWaitsATick
                && direction == Direction.DOWN
                && !state.canSurvive(level, pos)
                && !LongStandingFixes.VANILLA_BLOCKS.contains(pos)) {
            // The delay is 1 tick, and updateShape is cancelled below, so this scheduled tick is
            // what later breaks the leaf.
            ticks.scheduleTick(pos, (BigDripleafBlock) (Object) this, 1);
            // The original updateShape is skipped, so a waterlogged leaf schedules the water's
            // fluid tick itself, at water's own tick delay, to keep the water flowing.
            if (state.getValue(BlockStateProperties.WATERLOGGED)) {
                ticks.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
            }
            cir.setReturnValue(state);
        }
    }

    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private void longstandingfixes$breakIfUnsupported(
            BlockState state, ServerLevel level, BlockPos pos,
            RandomSource random, CallbackInfo ci) {
        // Checks only the option and survival, so a leaf that has support again by the time this
        // tick runs falls through to the original tick.
        if (LongStandingFixes.dripleafWaitsATick
                && !state.canSurvive(level, pos)) {
            level.destroyBlock(pos, true);
            ci.cancel();
        }
    }
}
