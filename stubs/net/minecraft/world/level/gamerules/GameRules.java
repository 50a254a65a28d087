// Stand-in for Minecraft's GameRules.
package net.minecraft.world.level.gamerules;

import java.util.*;
import net.minecraft.server.*;

public class GameRules {
	public static final GameRule<Boolean> MOB_GRIEFING = new GameRule<>("mob_griefing", true);
	public static final GameRule<Boolean> MOB_DROPS = new GameRule<>("mob_drops", true);
	private final Map<GameRule<?>, Object> values = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T> T get(GameRule<T> rule) { return (T) values.getOrDefault(rule, rule.defaultValue()); }
	/**
	 * The server is ignored here, whereas Minecraft uses it to notify of the change.
	 */
	public <T> void set(GameRule<T> rule, T value, MinecraftServer server) { values.put(rule, value); }
}
