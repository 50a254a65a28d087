/*
 * Corrects the landing position of a falling block that is on the ground by changing the result of
 * the first blockPosition call in tick.
 */
package io.github.evvelio.longstandingfixes.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.FallingBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(FallingBlockEntity.class)
public abstract class FallingBlockEntityMixin {
    /**
     * When a landed falling block's y is just below a whole number because of
     * floating point error, it lands in the block position above instead.
     */
    @ModifyExpressionValue(method = "tick", at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/world/entity/item/FallingBlockEntity;blockPosition()Lnet/minecraft/core/BlockPos;",
            ordinal = 0))
    private BlockPos longstandingfixes$landingPos(BlockPos pos) {
        FallingBlockEntity self = (FallingBlockEntity) (Object) this;
        if (LongStandingFixes.fallingBlockPrecision
                && self.onGround()
                && !LongStandingFixes.VANILLA_ENTITIES.contains(self.getUUID())) {
            double y = self.getY();
            double above = Math.ceil(y);
            // For example, y = 63.99999999 gives above = 64 and a gap of 1e-8, which is under
            // 1e-7, so the block lands at y 64. With y = 64.0, above equals y; with y = 63.5, the
            // gap is 0.5. Both of those keep pos.
            if (above != y && above - y < 1e-7) {
                return BlockPos.containing(self.getX(), above, self.getZ());
            }
        }
        return pos;
    }
}
