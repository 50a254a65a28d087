/*
 * Makes player-name arguments in typed commands look up uncached names on a background executor
 * rather than on the server thread. RUNNING_COMMAND, set by the command wrapper, supplies the
 * command and source to re-run. The lookup throws LOOKING_UP at once, and the server thread
 * re-runs the command afterwards. A failed lookup leaves the name in FAILED_LOOKUPS, so the re-run
 * answers empty instead of starting another lookup.
 */
package io.github.evvelio.longstandingfixes.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import java.util.Locale;
import java.util.Optional;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.GameProfileArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.players.UserNameToIdResolver;
import net.minecraft.util.StringUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(GameProfileArgument.class)
public abstract class GameProfileArgumentMixin {
    @Unique
    private static final DynamicCommandExceptionType LOOKING_UP = new DynamicCommandExceptionType(
            name -> Component.literal("Looking up "
                    + name
                    + " with Mojang; the command finishes on its own in a moment."));

    /**
     * Looks up names that aren't cached yet off the server thread: the command
     * fails for now and is run again on the server thread once the lookup is done.
     */
    @WrapOperation(method = "*", at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/server/players/UserNameToIdResolver;get(Ljava/lang/String;)Ljava/util/Optional;"))
    private static Optional<?> longstandingfixes$lookUpInBackground(
            UserNameToIdResolver cache, String name, Operation<Optional<?>> original)
            throws CommandSyntaxException {
        LongStandingFixes.RunningCommand running = LongStandingFixes.RUNNING_COMMAND.get();
        // Lower-cased with Locale.ROOT so that differences in case don't split the cache check,
        // the VANILLA_NAMES check or the failure set.
        String key = name.toLowerCase(Locale.ROOT);
        if (LongStandingFixes.namesLookedUpInBackground && running != null
                && StringUtil.isValidPlayerName(name)
                && !LongStandingFixes.VANILLA_NAMES.contains(key)
                && cache instanceof LongStandingFixes.ProfileCachePeek peek
                && !peek.longstandingfixes$isCached(key)) {
            // remove makes a recorded failure answer exactly once: the re-run gets empty, and a
            // later run with the same name starts a fresh lookup.
            if (LongStandingFixes.FAILED_LOOKUPS.remove(key)) {
                return Optional.empty();
            }
            CommandSourceStack source = running.source();
            MinecraftServer server = source.getServer();
            LongStandingFixes.LOOKUPS.execute(() -> {
                boolean found;
                try {
                    found = cache.get(name).isPresent();
                } catch (RuntimeException e) {
                    LongStandingFixes.LOGGER.warn("Could not look up player {}", name, e);
                    found = false;
                }
                // Copied into an effectively final local so the server-thread lambda can capture
                // it.
                boolean known = found;
                server.execute(() -> {
                    if (!known) {
                        LongStandingFixes.FAILED_LOOKUPS.add(key);
                    }
                    // Runs on the server thread after the lookup, with the first run's source and
                    // command text, whether or not the name was found.
                    server.getCommands().performPrefixedCommand(source, running.command());
                });
            });
            throw LOOKING_UP.create(name);
        }
        return original.call(cache, name);
    }
}
