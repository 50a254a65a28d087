// Stand-in for Minecraft's Brain.
package net.minecraft.world.entity.ai;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.memory.*;

public class Brain<E extends LivingEntity> {
	private final Map<MemoryModuleType<?>, Object> memories = new HashMap<>();
	/**
	 * Stores any memory type here; Minecraft's Brain ignores types it was not created with.
	 */
	public <U> void setMemory(MemoryModuleType<U> type, U value) { memories.put(type, value); }

	@SuppressWarnings("unchecked")
	public <U> Optional<U> getMemory(MemoryModuleType<U> type) { return Optional.ofNullable((U) memories.get(type)); }
}
