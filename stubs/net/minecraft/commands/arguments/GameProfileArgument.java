// Stand-in for Minecraft's GameProfileArgument.
package net.minecraft.commands.arguments;

import java.util.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.commands.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.players.*;

public class GameProfileArgument {
	public static final SimpleCommandExceptionType ERROR_UNKNOWN_PLAYER = new SimpleCommandExceptionType(Component.literal("That player does not exist"));

	public static Collection<NameAndId> getGameProfiles(CommandSourceStack source, String name) throws CommandSyntaxException {
		// Looks up a plain name in the name cache only; selectors are not parsed.
		return List.of(source.getServer().services().nameToIdCache().get(name).orElseThrow(ERROR_UNKNOWN_PLAYER::create));
	}
}
