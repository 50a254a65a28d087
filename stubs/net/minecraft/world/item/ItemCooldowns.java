// Stand-in for Minecraft's ItemCooldowns.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.resources.*;

public class ItemCooldowns {
	private final Map<Identifier, CooldownInstance> cooldowns = new HashMap<>();
	private int tickCount;

	public void tick() {
		tickCount++;
		cooldowns.values().removeIf(cooldown -> cooldown.endTime() <= tickCount);
	}

	public void addCooldown(Identifier group, int ticks) {
		cooldowns.put(group, new CooldownInstance(tickCount, tickCount + ticks));
		onCooldownStarted(group, ticks);
	}
	protected void onCooldownStarted(Identifier group, int ticks) {}

	public record CooldownInstance(int startTime, int endTime) {
	}
}
