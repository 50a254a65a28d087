// Stand-in for Brigadier's Command.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.*;

public interface Command<S> {
	int run(S source) throws CommandSyntaxException;
}
