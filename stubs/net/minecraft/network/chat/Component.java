// Stand-in for Minecraft's chat Component.
package net.minecraft.network.chat;

import com.mojang.brigadier.*;

public record Component(String getString) implements Message {
	public static Component literal(String text) { return new Component(text); }
}
