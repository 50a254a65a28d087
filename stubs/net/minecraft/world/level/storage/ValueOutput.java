// Stand-in for Minecraft's ValueOutput.
package net.minecraft.world.level.storage;

public interface ValueOutput {
	void putString(String key, String value);

	void putFloat(String key, float value);
}
