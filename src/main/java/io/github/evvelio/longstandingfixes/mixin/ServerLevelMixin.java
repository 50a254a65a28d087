/*
 * Narrows the predicate that findLightningTargetAround passes to its entity search, so spectators
 * are dropped from the living entities lightning may strike.
 */
package io.github.evvelio.longstandingfixes.mixin;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import java.util.function.Predicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(ServerLevel.class)
public abstract class ServerLevelMixin {
    /** Lightning never picks a spectator as its target. */
    @ModifyArg(method = "findLightningTargetAround", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/server/level/ServerLevel;getEntitiesOfClass(Ljava/lang/Class;Lnet/minecraft/world/phys/AABB;Ljava/util/function/Predicate;)Ljava/util/List;"),
            index = 2)
    private Predicate<LivingEntity> longstandingfixes$skipSpectators(Predicate<LivingEntity> filter) {
        // Here this is the ServerLevel being searched, so a level listed in VANILLA_OBJECTS keeps
        // the predicate unchanged.
        if (LongStandingFixes.lightningSkipsSpectators && !LongStandingFixes.VANILLA_OBJECTS.contains(this)) {
            // and() keeps the original filter and runs the spectator test only for entities that
            // pass it. With only a spectator nearby, the test expects the search to give (0, -64,
            // 0).
            return filter.and(entity -> !entity.isSpectator());
        }
        return filter;
    }
}
