package io.github.evvelio.longstandingfixes.mixin;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.PlayerSpawnFinder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerSpawnFinder.class)
public abstract class PlayerSpawnFinderMixin {
    /**
     * In a dimension with sky light, an adventure player whose world spawn block is blocked spawns
     * on the surface above it rather than in the first free space, which can be a cave. A free
     * world spawn spot stays exact.
     */
    @Inject(method = "fixupSpawnHeight", at = @At("HEAD"), cancellable = true)
    private static void longstandingfixes$spawnOnSurface(ServerLevel level, BlockPos pos, CallbackInfoReturnable<Vec3> cir) {
        if (LongStandingFixes.adventureSpawnOnSurface && !LongStandingFixes.VANILLA_BLOCKS.contains(pos)
                && level.dimensionType().hasSkyLight() && !level.getBlockState(pos).isAir()) {
            cir.setReturnValue(Vec3.atBottomCenterOf(pos.atY(level.getHeight(Heightmap.Types.MOTION_BLOCKING, pos.getX(), pos.getZ()))));
        }
    }
}
