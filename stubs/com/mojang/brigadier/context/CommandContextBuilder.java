// Stand-in for Brigadier's CommandContextBuilder.
package com.mojang.brigadier.context;

import com.mojang.brigadier.*;

public record CommandContextBuilder<S>(S getSource, Command<S> getCommand) {
}
