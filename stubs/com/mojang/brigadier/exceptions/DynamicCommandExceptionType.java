// Stand-in for Brigadier's DynamicCommandExceptionType.
package com.mojang.brigadier.exceptions;

import java.util.function.Function;
import com.mojang.brigadier.*;

public record DynamicCommandExceptionType(Function<Object, Message> function) {
	public CommandSyntaxException create(Object arg) { return new CommandSyntaxException(function.apply(arg)); }
}
