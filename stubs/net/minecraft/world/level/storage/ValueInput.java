// Stand-in for Minecraft's ValueInput.
package net.minecraft.world.level.storage;

public interface ValueInput {
	String getStringOr(String key, String defaultValue);

	float getFloatOr(String key, float defaultValue);
}
