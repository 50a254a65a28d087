/*
 * Widens the static fire-placement check isPortal so that fire lit inside an empty portal frame
 * can make a portal. It acts only after the original check has answered, and it can only turn a
 * false into a true.
 */
package io.github.evvelio.longstandingfixes.mixin;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.portal.PortalShape;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BaseFireBlock.class)
public abstract class BaseFireBlockMixin {
    /**
     * Lets {@link BaseFireBlock#isPortal} return true for fire inside an empty
     * portal frame in the overworld or the nether, even when the fire doesn't
     * touch the frame.
     */
    @Inject(method = "isPortal", at = @At("RETURN"), cancellable = true)
    private static void longstandingfixes$portalWithoutTouchingFrame(
            Level level, BlockPos pos, Direction direction,
            CallbackInfoReturnable<Boolean> cir) {
        // A true from the original is left alone. Otherwise all of these are needed: the
        // dispenserLightsPortals option, a position not in VANILLA_BLOCKS, the overworld or the
        // nether, and an empty portal shape along the X or the Z axis. The Z search runs only when
        // X finds none.
        if (!cir.getReturnValueZ()
                && LongStandingFixes.dispenserLightsPortals
                && !LongStandingFixes.VANILLA_BLOCKS.contains(pos)
                && (level.dimension() == Level.OVERWORLD
                        || level.dimension() == Level.NETHER)
                && (PortalShape.findEmptyPortalShape(level, pos, Direction.Axis.X).isPresent()
                        || PortalShape.findEmptyPortalShape(level, pos, Direction.Axis.Z).isPresent())) {
            cir.setReturnValue(true);
        }
    }
}
