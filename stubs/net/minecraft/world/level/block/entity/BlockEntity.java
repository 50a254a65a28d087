// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public class BlockEntity {
	/**
	 * Keeps neither position nor state, unlike Minecraft.
	 */
	public BlockEntity(BlockPos pos, BlockState state) {}
}
