/*
 * When a sulfur cube that came from a bucket splits, each split piece that is itself a sulfur cube
 * is marked as from a bucket too. This runs after vanilla has set up the piece. It is skipped when
 * the option is off or when the parent's UUID is in VANILLA_ENTITIES.
 */
package io.github.evvelio.longstandingfixes.mixin;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.world.entity.monster.cubemob.AbstractCubeMob;
import net.minecraft.world.entity.monster.cubemob.SulfurCube;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SulfurCube.class)
public abstract class SulfurCubeMixin {
    @Inject(method = "setUpSplitCube", at = @At("TAIL"))
    private void longstandingfixes$keepFromBucket(AbstractCubeMob cubeMob, int halfSize, float xd, float zd, CallbackInfo ci) {
        SulfurCube parent = (SulfurCube) (Object) this;
        // The parent's UUID decides vanilla status, not the child's; the instanceof check is
        // needed because pieces arrive typed as AbstractCubeMob.
        if (LongStandingFixes.bucketedCubesSplitPersistent && parent.fromBucket()
                && cubeMob instanceof SulfurCube child
                && !LongStandingFixes.VANILLA_ENTITIES.contains(parent.getUUID())) {
            child.setFromBucket(true);
        }
    }
}
