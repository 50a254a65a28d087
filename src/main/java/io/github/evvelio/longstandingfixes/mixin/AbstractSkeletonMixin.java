/*
 * Sets a burning skeleton's arrow on fire after getArrow has built it. This needs the
 * burningSkeletons option, a skeleton that is on fire, a UUID not in VANILLA_ENTITIES, a server
 * level and a passing difficulty roll.
 */
package io.github.evvelio.longstandingfixes.mixin;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.monster.skeleton.AbstractSkeleton;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractSkeleton.class)
public abstract class AbstractSkeletonMixin {
    @Inject(method = "getArrow", at = @At("RETURN"))
    private void longstandingfixes$burningArrows(
            ItemStack arrow, float velocity, ItemStack weapon,
            CallbackInfoReturnable<AbstractArrow> cir) {
        AbstractSkeleton self = (AbstractSkeleton) (Object) this;
        // The roll is nextInt(2), so 0 or 1, and the arrow burns only when the local difficulty at
        // the skeleton's position is harder than the roll. For example, a difficulty of 0.5 passes
        // on a 0 and fails on a 1.
        if (LongStandingFixes.burningSkeletons
                && self.isOnFire()
                && !LongStandingFixes.VANILLA_ENTITIES.contains(self.getUUID())
                && self.level() instanceof ServerLevel level
                && level.getCurrentDifficultyAt(self.blockPosition())
                        .isHarderThan(self.getRandom().nextInt(2))) {
            cir.getReturnValue().igniteForSeconds(5f);
        }
    }
}
