// Stand-in for Brigadier's ParseResults.
package com.mojang.brigadier;

import com.mojang.brigadier.context.*;

public record ParseResults<S>(CommandContextBuilder<S> getContext) {
}
