/*
 * Changes how a creeper reacts to a player holding a creeper igniter. One injection stops an
 * already ignited creeper from being lit again. The other widens the damageable check inside
 * mobInteract, so unbreakable igniters that have durability take the damageable path.
 */
package io.github.evvelio.longstandingfixes.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Creeper.class)
public abstract class CreeperMixin {
    /**
     * An already ignited creeper can't be lit again, so the igniter in the
     * player's hand isn't used on it.
     */
    @Inject(method = "mobInteract", at = @At("HEAD"), cancellable = true)
    private void longstandingfixes$lightOnce(
            Player player, InteractionHand hand,
            CallbackInfoReturnable<InteractionResult> cir) {
        Creeper self = (Creeper) (Object) this;
        // Returning PASS at HEAD skips the rest of mobInteract, so the held item is neither
        // damaged nor consumed and the interaction is reported as not handled.
        if (LongStandingFixes.creeperIgniters
                && self.isIgnited()
                && player.getItemInHand(hand).is(ItemTags.CREEPER_IGNITERS)
                && !LongStandingFixes.VANILLA_ENTITIES.contains(self.getUUID())) {
            cir.setReturnValue(InteractionResult.PASS);
        }
    }

    /**
     * Igniters that have durability but are unbreakable are treated as
     * damageable, so lighting a creeper doesn't use them up.
     */
    @WrapOperation(method = "mobInteract", at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/world/item/ItemStack;isDamageableItem()Z"))
    private boolean longstandingfixes$keepUnbreakableIgniters(
            ItemStack stack, Operation<Boolean> original) {
        // A true from the original always wins; otherwise the stack needs a maximum damage above
        // 0. For example, an unbreakable flint and steel with maximum damage 64 gives false from
        // the original, but 64 > 0, so the result is true. An item with maximum damage 0 stays
        // false.
        boolean damageable = original.call(stack);
        Creeper self = (Creeper) (Object) this;
        return damageable
                || (LongStandingFixes.unbreakableIgniters
                        && stack.getMaxDamage() > 0
                        && !LongStandingFixes.VANILLA_ENTITIES.contains(self.getUUID()));
    }
}
