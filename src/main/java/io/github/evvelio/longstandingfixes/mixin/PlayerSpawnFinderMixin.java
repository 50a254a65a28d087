/*
 * Replaces the result of fixupSpawnHeight when the player's body would not fit at the spawn
 * position. A player-sized box standing on the position is tested for collisions and liquid. If
 * that box is blocked or wet, in a server level with sky light, the spawn is moved to the top of
 * the column instead.
 */
package io.github.evvelio.longstandingfixes.mixin;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.PlayerSpawnFinder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.CollisionGetter;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerSpawnFinder.class)
public abstract class PlayerSpawnFinderMixin {
    /** With sky light, an adventure player whose spawn spot is blocked as vanilla counts it spawns on the surface, not in a cave. */
    @Inject(method = "fixupSpawnHeight", at = @At("HEAD"), cancellable = true)
    private static void longstandingfixes$spawnOnSurface(CollisionGetter level, BlockPos pos, CallbackInfoReturnable<Vec3> cir) {
        // The box is 0.6 wide and 1.8 tall, centred in the block and standing on it. For (0, 64,
        // 0) it spans 0.2 to 0.8 in x and z, and 64 to 65.8 in y.
        AABB player = new AABB(pos.getX() + 0.2, pos.getY(), pos.getZ() + 0.2, pos.getX() + 0.8, pos.getY() + 1.8, pos.getZ() + 0.8);
        // The pattern match leaves any collision getter that is not a ServerLevel to the normal
        // result. A level without sky light, such as the nether in the test, also keeps it.
        if (LongStandingFixes.adventureSpawnOnSurface && !LongStandingFixes.VANILLA_BLOCKS.contains(pos)
                && level instanceof ServerLevel serverLevel && serverLevel.dimensionType().hasSkyLight()
                && (!serverLevel.noCollision(player) || serverLevel.containsAnyLiquid(player))) {
            // The motion-blocking height is the first y above the top blocking block. With stone
            // up to 70, the result is (0.5, 71, 0.5), because atBottomCenterOf adds 0.5 to x and
            // z.
            cir.setReturnValue(Vec3.atBottomCenterOf(pos.atY(serverLevel.getHeight(Heightmap.Types.MOTION_BLOCKING, pos.getX(), pos.getZ()))));
        }
    }
}
