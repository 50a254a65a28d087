/*
 * Marks item entities created on the server while the DYING counter is above zero with the current
 * game time. For the rest of that tick, the item reports itself as a fresh death drop and ignores
 * explosions. From the next tick the time no longer matches, and explosions affect it as usual.
 */
package io.github.evvelio.longstandingfixes.mixin;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Explosion;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Item entities created on the server while an entity is dying remember the
 * game time; during that same tick they ignore explosions, so death drops
 * survive the blast that killed their owner. */
@Mixin(ItemEntity.class)
public abstract class ItemEntityDeathDropMixin implements LongStandingFixes.DeathDrop {

    /**
     * Long.MIN_VALUE is the unset state for items that were not created during a death.
     */
    @Unique private long longstandingfixes$droppedOnDeathAt = Long.MIN_VALUE;

    @Inject(method = "<init>(Lnet/minecraft/world/entity/EntityType;Lnet/minecraft/world/level/Level;)V",
            at = @At("TAIL"))
    private void longstandingfixes$noteDeathDrop(CallbackInfo ci) {
        ItemEntity self = (ItemEntity) (Object) this;
        // Runs at the end of the constructor, so level() is already set. It records the time only
        // on the server and only while DYING is above zero.
        if (LongStandingFixes.DYING.get() > 0 && !self.level().isClientSide())
            this.longstandingfixes$droppedOnDeathAt = self.level().getGameTime();
    }

    @Override
    public boolean longstandingfixes$freshDeathDrop() {
        // True only in the game tick when the time was recorded. For example, an item marked at
        // time 500 stops matching at 501.
        return this.longstandingfixes$droppedOnDeathAt
                == ((ItemEntity) (Object) this).level().getGameTime();
    }

    @Inject(method = "ignoreExplosion", at = @At("HEAD"), cancellable = true)
    private void longstandingfixes$survivesTheKillingBlast(Explosion explosion,
                                                           CallbackInfoReturnable<Boolean> cir) {
        // Forcing true here skips the rest of ignoreExplosion for fresh death drops.
        if (this.longstandingfixes$freshDeathDrop())
            cir.setReturnValue(true);
    }
}
