/*
 * After a projectile has been deflected, emits a projectile shoot game event at its position, with
 * its current owner as the source. Game event listeners then treat the deflection as a fresh shot.
 */
package io.github.evvelio.longstandingfixes.mixin;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.hurtingprojectile.AbstractHurtingProjectile;
import net.minecraft.world.level.gameevent.GameEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Projectile.class)
public abstract class ProjectileMixin {
    /** A hurting projectile batted back by an attack is heard as shot by its new owner. */
    @Inject(method = "onDeflection", at = @At("TAIL"))
    private void longstandingfixes$sculkHearsBattedProjectiles(boolean byAttack, CallbackInfo ci) {
        // The cast through Object gives the Projectile this mixin was applied to.
        Projectile self = (Projectile) (Object) this;
        // Only deflections by an attack count, and only for hurting projectiles. Arrows, any other
        // kind of deflection, and entities in VANILLA_ENTITIES emit nothing.
        if (LongStandingFixes.sculkBattedProjectiles && byAttack && self instanceof AbstractHurtingProjectile
                && !LongStandingFixes.VANILLA_ENTITIES.contains(self.getUUID())) {
            // Because this runs at TAIL, getOwner is read after onDeflection's body has finished.
            // The test expects the attacking player to be the event's source.
            self.level().gameEvent(self.getOwner(), GameEvent.PROJECTILE_SHOOT, self.position());
        }
    }
}
