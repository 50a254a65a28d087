// Stand-in for Minecraft's WhitelistCommand.
package net.minecraft.server.commands;

import java.util.Collection;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.commands.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.players.*;

public class WhitelistCommand {
	private static final SimpleCommandExceptionType ERROR_ALREADY_WHITELISTED =
			new SimpleCommandExceptionType(Component.literal("Player is already whitelisted"));

	public static int addPlayers(CommandSourceStack source, Collection<NameAndId> targets) throws CommandSyntaxException {
		int added = 0;
		for (NameAndId target : targets) {
			if (source.getServer().getWhiteList().add(target)) {
				// Sends plain English text where Minecraft sends a translatable message.
				source.sendSuccess(() -> Component.literal("Added " + target.name() + " to the whitelist"), true);
				added++;
			}
		}
		if (added == 0) throw ERROR_ALREADY_WHITELISTED.create();
		return added;
	}
}
