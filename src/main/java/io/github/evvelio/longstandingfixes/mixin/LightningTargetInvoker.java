/*
 * Lets code outside ServerLevel call its lightning target search around a position.
 */
package io.github.evvelio.longstandingfixes.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Exposes ServerLevel's lightning target search. */
@Mixin(ServerLevel.class)
public interface LightningTargetInvoker {

    /**
     * Calls ServerLevel's own findLightningTargetAround with the given position and returns the
     * block position it picks.
     */
    @Invoker("findLightningTargetAround")
    BlockPos longstandingfixes$findLightningTargetAround(BlockPos pos);
}
