// Stand-in for Minecraft's ItemUsedOnLocationTrigger.
package net.minecraft.advancements.triggers;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.advancements.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;

public class ItemUsedOnLocationTrigger {
	private final Map<PlayerAdvancements, List<Listener>> listeners = new HashMap<>();

	public void addPlayerListener(PlayerAdvancements advancements, Listener listener) {
		listeners.computeIfAbsent(advancements, key -> new ArrayList<>()).add(listener);
	}

	/**
	 * Tests only the block state at pos and the stack, where Minecraft matches a location loot
	 * context.
	 */
	public void trigger(ServerPlayer player, BlockPos pos, ItemStack stack) {
		BlockState state = player.level().getBlockState(pos);
		for (Listener listener : listeners.getOrDefault(player.getAdvancements(), List.of())) {
			if (listener.location().test(state) && listener.item().test(stack)) player.getAdvancements().award(listener.advancement(), listener.criterion());
		}
	}

	public record Listener(AdvancementHolder advancement, String criterion, Predicate<BlockState> location, Predicate<ItemStack> item) {
	}
}
