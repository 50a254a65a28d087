/*
 * Three optional changes to living entities, each gated by its own flag and skipped for entities
 * listed in VANILLA_ENTITIES. Spectators below the world skip the below-world handling. A blocked
 * hit knocks the attacker back instead of running the usual blockedByItem code. Players pushed by
 * a stab are marked hurt after the extra knockback is applied.
 */
package io.github.evvelio.longstandingfixes.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {
    /** Spectators take no damage for being below the world. */
    @Inject(method = "onBelowWorld", at = @At("HEAD"), cancellable = true)
    private void longstandingfixes$spectatorsIgnoreTheVoid(CallbackInfo ci) {
        LivingEntity self = (LivingEntity) (Object) this;
        if (LongStandingFixes.spectatorVoid && self.isSpectator()
                && !LongStandingFixes.VANILLA_ENTITIES.contains(self.getUUID())) {
            // Cancelling at the head skips all of onBelowWorld for this tick.
            ci.cancel();
        }
    }

    /** A shield that blocks a hit knocks the attacker back, away from the defender. */
    @Inject(method = "blockedByItem", at = @At("HEAD"), cancellable = true)
    private void longstandingfixes$shieldsRepelMobs(LivingEntity defender, CallbackInfo ci) {
        LivingEntity self = (LivingEntity) (Object) this;
        if (LongStandingFixes.shieldsRepelMobs && !LongStandingFixes.VANILLA_ENTITIES.contains(self.getUUID())) {
            // The vector points from attacker to defender, and knockback pushes against it.
            // Example: defender at x 10, attacker at x 8 gives x 2, so the attacker moves toward
            // lower x with strength 0.5.
            self.knockback(0.5, defender.getX() - self.getX(), defender.getZ() - self.getZ());
            // The usual blockedByItem body never runs when this path is taken.
            ci.cancel();
        }
    }

    /** A stab that knocks a player back marks it hurt, so the server sends it its new motion. */
    @WrapOperation(method = "stabAttack", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/entity/LivingEntity;causeExtraKnockback(Lnet/minecraft/world/entity/Entity;FLnet/minecraft/world/phys/Vec3;)V"))
    private void longstandingfixes$spearKnockbackReachesPlayers(
            LivingEntity self, Entity target, float strength, Vec3 oldMovement, Operation<Void> original) {
        // The original knockback always runs first, so the flag only decides whether the player is
        // also marked.
        original.call(self, target, strength, oldMovement);
        if (LongStandingFixes.spearKnockbackPlayers && target instanceof ServerPlayer player
                && !LongStandingFixes.VANILLA_ENTITIES.contains(self.getUUID())) {
            // Set after the knockback call, so the motion that is sent includes the extra
            // knockback.
            player.hurtMarked = true;
        }
    }
}
