/*
 * Decides which cats keep a chest shut. Inside isCatSittingOnChest, the list of cats found near
 * the chest is filtered so that only cats standing in the chest's own block column stay in it. The
 * filter applies only while catOnChestAbove is on and the chest's position is not in
 * VANILLA_BLOCKS.
 */
package io.github.evvelio.longstandingfixes.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.animal.feline.Cat;
import net.minecraft.world.level.block.ChestBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(ChestBlock.class)
public abstract class ChestBlockMixin {
    /** Only a cat sitting over the chest block itself, not one beside it, keeps the chest shut. */
    @ModifyExpressionValue(method = "isCatSittingOnChest", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/level/LevelAccessor;getEntitiesOfClass(Ljava/lang/Class;Lnet/minecraft/world/phys/AABB;)Ljava/util/List;"))
    private static List<Cat> longstandingfixes$onlyCatsOverTheChest(List<Cat> cats, @Local(argsOnly = true) BlockPos pos) {
        // The flag and the set are read on every call, so a change to either takes effect at the
        // next chest check.
        if (LongStandingFixes.catOnChestAbove && !LongStandingFixes.VANILLA_BLOCKS.contains(pos)) {
            // Only X and Z are compared, so a cat at any height in the searched box above the
            // column still counts. For a chest at (0, 64, 0), a cat at x 1.2 is in block x 1 and
            // is dropped, while a cat at x 0.5 is kept.
            return cats.stream().filter(cat -> cat.blockPosition().getX() == pos.getX() && cat.blockPosition().getZ() == pos.getZ()).toList();
        }
        return cats;
    }
}
