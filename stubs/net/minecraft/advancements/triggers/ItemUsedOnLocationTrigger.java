// Stand-in for Minecraft's ItemUsedOnLocationTrigger.
package net.minecraft.advancements.triggers;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class ItemUsedOnLocationTrigger {
	public void trigger(ServerPlayer player, BlockPos pos, ItemStack stack) {
	}
}
