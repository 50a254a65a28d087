// Stand-in for Brigadier's CommandSyntaxException.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.*;

public class CommandSyntaxException extends Exception {
	/**
	 * Takes only a message, unlike Brigadier's, which also takes the exception type.
	 */
	public CommandSyntaxException(Message message) { super(message.getString(), null, false, false); }
}
