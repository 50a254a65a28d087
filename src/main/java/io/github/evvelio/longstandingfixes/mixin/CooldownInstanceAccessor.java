package io.github.evvelio.longstandingfixes.mixin;

import net.minecraft.world.item.ItemCooldowns;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Reads the tick at which an item cooldown ends. */
@Mixin(ItemCooldowns.CooldownInstance.class)
public interface CooldownInstanceAccessor {

    /**
     * This string must match the target field's name, or the accessor fails when the mixin is
     * applied.
     */
    @Accessor("endTime")
    int longstandingfixes$endTime();
}
