// Stand-in for Brigadier's DynamicCommandExceptionType.
package com.mojang.brigadier.exceptions;

import java.util.function.Function;
import com.mojang.brigadier.*;

public class DynamicCommandExceptionType {
	private final Function<Object, Message> function;
	public DynamicCommandExceptionType(Function<Object, Message> function) { this.function = function; }
	public CommandSyntaxException create(Object arg) { return new CommandSyntaxException(function.apply(arg)); }
}
