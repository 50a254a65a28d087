/*
 * Exposes TickThrottler's private count field for reading and writing, so the connection mixin can
 * get and set the chat spam count.
 */
package io.github.evvelio.longstandingfixes.mixin;

import net.minecraft.util.TickThrottler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(TickThrottler.class)
public interface TickThrottlerAccessor {
    @Accessor("count")
    int longstandingfixes$count();

    @Accessor("count")
    void longstandingfixes$setCount(int count);
}
