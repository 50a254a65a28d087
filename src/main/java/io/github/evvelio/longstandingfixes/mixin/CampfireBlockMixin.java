/*
 * Gives campfires a comparator output whose strength comes from how many cooking slots hold an
 * item. hasAnalogOutputSignal switches the output on with the campfireComparator option.
 * getAnalogOutputSignal reads the campfire's block entity and passes the count of non-empty stacks
 * to campfireSignal.
 */
package io.github.evvelio.longstandingfixes.mixin;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.CampfireBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(CampfireBlock.class)
public abstract class CampfireBlockMixin extends BaseEntityBlock {
    /**
     * Needed only so the class compiles as a subclass of BaseEntityBlock; it just hands the
     * properties up.
     */
    protected CampfireBlockMixin(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Campfires give a comparator signal when the campfire comparator option is on.
     */
    @Override
    protected boolean hasAnalogOutputSignal(BlockState state) {
        return LongStandingFixes.campfireComparator;
    }

    /**
     * Counts the cooking slots that hold an item and turns that count into a
     * signal strength.
     */
    @Override
    protected int getAnalogOutputSignal(
            BlockState state, Level level, BlockPos pos, Direction direction) {
        // With the option off, or the position in VANILLA_BLOCKS, the block entity stays null. The
        // instanceof check below turns that into a signal of 0, as it does for a missing or
        // non-campfire block entity.
        BlockEntity blockEntity = LongStandingFixes.campfireComparator
                && !LongStandingFixes.VANILLA_BLOCKS.contains(pos)
                ? level.getBlockEntity(pos) : null;
        if (!(blockEntity instanceof CampfireBlockEntity campfire)) {
            return 0;
        }
        int filled = 0;
        for (ItemStack stack : campfire.getItems()) {
            if (!stack.isEmpty()) {
                filled++;
            }
        }
        return LongStandingFixes.campfireSignal(filled);
    }
}
