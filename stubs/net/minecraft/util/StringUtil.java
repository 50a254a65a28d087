// Stand-in for Minecraft's StringUtil.
package net.minecraft.util;

public final class StringUtil {
	private StringUtil() {}

	public static boolean isValidPlayerName(String name) {
		return name.length() <= 16 && name.chars().allMatch(c -> c > 32 && c < 127);
	}
}
