// Stand-in for Minecraft's Commands.
package net.minecraft.commands;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.commands.arguments.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.commands.*;

public class Commands {
	private static final SimpleCommandExceptionType UNKNOWN_COMMAND = new SimpleCommandExceptionType(Component.literal("Unknown or incomplete command"));

	public void performPrefixedCommand(CommandSourceStack source, String command) {
		String plain = command.startsWith("/") ? command.substring(1) : command;
		String[] words = plain.split(" ");
		// Only an exact three-word "whitelist add" is recognised; any other input reports an
		// unknown command, whereas Minecraft parses it with its Brigadier dispatcher.
		Command<CommandSourceStack> run = words.length == 3 && words[0].equals("whitelist") && words[1].equals("add")
				? stack -> WhitelistCommand.addPlayers(stack, GameProfileArgument.getGameProfiles(stack, words[2])) : null;
		performCommand(new ParseResults<>(new CommandContextBuilder<>(source, run)), plain);
	}

	public void performCommand(ParseResults<CommandSourceStack> parse, String command) {
		CommandSourceStack source = parse.getContext().getSource();
		try {
			if (parse.getContext().getCommand() == null) throw UNKNOWN_COMMAND.create();
			parse.getContext().getCommand().run(source);
		} catch (CommandSyntaxException e) {
			source.sendFailure(Component.literal(e.getMessage()));
		}
	}
}
