/*
 * Tracks that a death is under way in the thread-local DYING counter by wrapping die on
 * LivingEntity and ServerPlayer. The count goes up before die and comes down in a finally block,
 * so it returns to its old value even when die throws.
 */
package io.github.evvelio.longstandingfixes.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;

@Mixin({LivingEntity.class, ServerPlayer.class})
public abstract class DeathMixin {
    /**
     * Counts up {@code DYING} while {@code die} runs, so drops made during a
     * death can be recognised as death drops.
     */
    @WrapMethod(method = "die")
    private void longstandingfixes$markDeathDrops(DamageSource source, Operation<Void> original) {
        Object self = this;
        boolean mark = LongStandingFixes.keepDeathDrops
                && !LongStandingFixes.VANILLA_OBJECTS.contains(self)
                && !LongStandingFixes.VANILLA_ENTITIES.contains(((LivingEntity) self).getUUID());
        if (mark) {
            // This is a counter rather than a flag. If both wrapped die methods run for one death,
            // the inner return then can't clear the mark while the outer call is still running.
            LongStandingFixes.DYING.set(LongStandingFixes.DYING.get() + 1);
        }
        try {
            original.call(source);
        } finally {
            // Uses mark as computed before the call, so an option change during die can't
            // unbalance the count.
            if (mark) {
                LongStandingFixes.DYING.set(LongStandingFixes.DYING.get() - 1);
            }
        }
    }
}
