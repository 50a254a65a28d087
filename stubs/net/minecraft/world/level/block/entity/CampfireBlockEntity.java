// Stand-in for Minecraft's CampfireBlockEntity.
package net.minecraft.world.level.block.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class CampfireBlockEntity extends BlockEntity {
	private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
	public CampfireBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }
	public List<ItemStack> getItems() { return items; }
}
