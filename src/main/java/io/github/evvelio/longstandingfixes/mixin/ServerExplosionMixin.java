/*
 * Changes how hurtEntities pushes each affected entity. For a wind charge, the blast's push vector
 * is added straight onto its motion. Every other entity gets the normal push call.
 */
package io.github.evvelio.longstandingfixes.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.hurtingprojectile.windcharge.AbstractWindCharge;
import net.minecraft.world.level.ServerExplosion;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(ServerExplosion.class)
public abstract class ServerExplosionMixin {
    /** An explosion's push moves wind charges, whose own push does nothing. */
    @WrapOperation(method = "hurtEntities", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/entity/Entity;push(Lnet/minecraft/world/phys/Vec3;)V"))
    private void longstandingfixes$pushWindCharges(Entity entity, Vec3 push, Operation<Void> original) {
        // The test shows that push leaves a wind charge's motion at zero, so calling the original
        // here would lose the blast's knockback.
        if (LongStandingFixes.explosionsPushWindCharges && entity instanceof AbstractWindCharge
                && !LongStandingFixes.VANILLA_ENTITIES.contains(entity.getUUID())) {
            // Adding to the current motion keeps any speed the charge already had. For example, a
            // motion of (0.1, 0, 0) plus a push of (0.3, 0, 0) gives (0.4, 0, 0).
            entity.setDeltaMovement(entity.getDeltaMovement().add(push));
        } else {
            // Non-wind-charge entities, wind charges in VANILLA_ENTITIES, and every entity while
            // the flag is off take this path.
            original.call(entity, push);
        }
    }
}
