/*
 * Lets a fox that dies with the mob drops rule off keep its mouth item. The stack that
 * dropAllDeathLoot reads through getItemBySlot is swapped for an empty one, so that method has
 * nothing to drop from that slot.
 */
package io.github.evvelio.longstandingfixes.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.fox.Fox;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Fox.class)
public abstract class FoxMixin {
    /** With the mob drops rule off, a dying fox keeps the item in its mouth. */
    @ModifyExpressionValue(method = "dropAllDeathLoot", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/entity/animal/fox/Fox;getItemBySlot(Lnet/minecraft/world/entity/EquipmentSlot;)Lnet/minecraft/world/item/ItemStack;"))
    private ItemStack longstandingfixes$keepMouthItem(ItemStack mouth, @Local(argsOnly = true) ServerLevel level) {
        // The cast through Object gives the Fox this mixin runs on. A fox whose UUID is in
        // VANILLA_ENTITIES gets the real stack, and so does every fox while foxMobLoot is off or
        // mob loot is allowed in the level.
        if (LongStandingFixes.foxMobLoot && !LongStandingFixes.VANILLA_ENTITIES.contains(((Fox) (Object) this).getUUID())
                && !LongStandingFixes.mobLoot(level)) {
            // Only the value seen by dropAllDeathLoot changes, and the slot itself still holds the
            // item, as the test's check on the dead fox's main hand shows.
            return ItemStack.EMPTY;
        }
        return mouth;
    }
}
