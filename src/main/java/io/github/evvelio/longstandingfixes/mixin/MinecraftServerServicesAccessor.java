/*
 * Gives access to MinecraftServer's services field for reading and for replacing it.
 */
package io.github.evvelio.longstandingfixes.mixin;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.Services;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Reads and replaces MinecraftServer's services holder. */
@Mixin(MinecraftServer.class)
public interface MinecraftServerServicesAccessor {

    @Accessor("services")
    Services longstandingfixes$services();

    @Mutable
    @Accessor("services")
    void longstandingfixes$setServices(Services services);
}
