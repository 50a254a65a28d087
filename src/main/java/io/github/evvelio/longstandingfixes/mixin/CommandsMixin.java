package io.github.evvelio.longstandingfixes.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.mojang.brigadier.ParseResults;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Commands.class)
public abstract class CommandsMixin {
    /**
     * Remembers the command being run, so a player name lookup inside it can
     * re-run it once the lookup has finished in the background.
     */
    @WrapMethod(method = "performCommand")
    private void longstandingfixes$rememberCommand(
            ParseResults<CommandSourceStack> parse, String command, Operation<Void> original) {
        // Commands run by other sources, such as command blocks or functions, store null so a
        // lookup in them is not done in the background.
        CommandSourceStack source = parse.getContext().getSource();
        // Only remember this command when it was run by a player or at the server console.
        boolean typed = source.isPlayer() || ((CommandSourceStackAccessor) source).longstandingfixes$source() instanceof MinecraftServer;
        // The previous value is saved and put back afterwards, so a nested command run inside this
        // one does not clear the outer command.
        LongStandingFixes.RunningCommand previous = LongStandingFixes.RUNNING_COMMAND.get();
        LongStandingFixes.RUNNING_COMMAND.set(typed ? new LongStandingFixes.RunningCommand(source, command) : null);
        try {
            // The finally block restores the previous value even when the command throws, so the
            // thread-local never keeps a finished command.
            original.call(parse, command);
        } finally {
            LongStandingFixes.RUNNING_COMMAND.set(previous);
        }
    }
}
