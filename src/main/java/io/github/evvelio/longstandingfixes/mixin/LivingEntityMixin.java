package io.github.evvelio.longstandingfixes.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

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
            ci.cancel();
        }
    }

    /** A shield that blocks a hit knocks the attacker back, away from the defender. */
    @Inject(method = "blockedByItem", at = @At("HEAD"), cancellable = true)
    private void longstandingfixes$shieldsRepelMobs(LivingEntity defender, CallbackInfo ci) {
        LivingEntity self = (LivingEntity) (Object) this;
        if (LongStandingFixes.shieldsRepelMobs && !LongStandingFixes.VANILLA_ENTITIES.contains(self.getUUID())) {
            self.knockback(0.5, defender.getX() - self.getX(), defender.getZ() - self.getZ());
            ci.cancel();
        }
    }

    /** A stab that knocks a player back marks it hurt, so the server sends it its new motion. */
    @WrapOperation(method = "stabAttack", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/entity/LivingEntity;knockback(DDD)V"))
    private void longstandingfixes$spearKnockbackReachesPlayers(
            LivingEntity target, double strength, double x, double z, Operation<Void> original) {
        original.call(target, strength, x, z);
        if (LongStandingFixes.spearKnockbackPlayers && target instanceof ServerPlayer player
                && !LongStandingFixes.VANILLA_ENTITIES.contains(((LivingEntity) (Object) this).getUUID())) {
            player.hurtMarked = true;
        }
    }
}
