package io.github.evvelio.longstandingfixes.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.animal.feline.Cat;
import net.minecraft.world.level.block.ChestBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(ChestBlock.class)
public abstract class ChestBlockMixin {
    /** Only a cat sitting over the chest block itself, not one beside it, keeps the chest shut. */
    @ModifyArg(method = "isCatSittingOnChest", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/level/Level;getEntitiesOfClass(Ljava/lang/Class;Lnet/minecraft/world/phys/AABB;Ljava/util/function/Predicate;)Ljava/util/List;"),
            index = 2)
    private static Predicate<Cat> longstandingfixes$onlyCatsOverTheChest(Predicate<Cat> filter, @Local(argsOnly = true) BlockPos pos) {
        if (LongStandingFixes.catOnChestAbove && !LongStandingFixes.VANILLA_BLOCKS.contains(pos)) {
            return filter.and(cat -> cat.blockPosition().getX() == pos.getX() && cat.blockPosition().getZ() == pos.getZ());
        }
        return filter;
    }
}
