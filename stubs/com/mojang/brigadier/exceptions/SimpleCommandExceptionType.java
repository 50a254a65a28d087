// Stand-in for Brigadier's SimpleCommandExceptionType.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.*;

public class SimpleCommandExceptionType {
	private final Message message;
	public SimpleCommandExceptionType(Message message) { this.message = message; }
	public CommandSyntaxException create() { return new CommandSyntaxException(message); }
}
