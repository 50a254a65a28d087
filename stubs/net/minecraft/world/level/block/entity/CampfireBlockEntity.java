// Stand-in for Minecraft's CampfireBlockEntity.
package net.minecraft.world.level.block.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;

public class CampfireBlockEntity extends BlockEntity {
	/**
	 * Only the four item slots; Minecraft's also tracks cooking times.
	 */
	private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
	public CampfireBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }
	public List<ItemStack> getItems() { return items; }
}
