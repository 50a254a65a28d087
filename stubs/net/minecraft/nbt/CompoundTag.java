// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;
import net.minecraft.world.level.storage.*;

/**
 * Serves directly as ValueInput and ValueOutput, which Minecraft's CompoundTag does not implement.
 */
public class CompoundTag implements ValueInput, ValueOutput {
	private final Map<String, Object> tags = new HashMap<>();
	public void putString(String key, String value) { tags.put(key, value); }
	public void putFloat(String key, float value) { tags.put(key, value); }
	public String getStringOr(String key, String defaultValue) { return tags.get(key) instanceof String s ? s : defaultValue; }
	public float getFloatOr(String key, float defaultValue) { return tags.get(key) instanceof Float f ? f : defaultValue; }
}
