package io.github.evvelio.longstandingfixes.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.LayeredCauldronBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(LayeredCauldronBlock.class)
public abstract class LayeredCauldronBlockMixin {
    /** With mob griefing off, only players lower a cauldron by putting their fire out in it. */
    @WrapOperation(method = "entityInside", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/entity/Entity;mayInteract(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/core/BlockPos;)Z"))
    private boolean longstandingfixes$followMobGriefing(Entity entity, ServerLevel level, BlockPos pos, Operation<Boolean> original) {
        if (LongStandingFixes.cauldronMobGriefing && !(entity instanceof Player)
                && !LongStandingFixes.VANILLA_BLOCKS.contains(pos) && !LongStandingFixes.mobGriefing(level)) {
            return false;
        }
        return original.call(entity, level, pos);
    }
}
