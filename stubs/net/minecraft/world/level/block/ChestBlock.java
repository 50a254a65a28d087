// Stand-in for Minecraft's ChestBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.entity.animal.feline.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class ChestBlock {
	/**
	 * Only sitting cats block it here; Minecraft also checks the block above.
	 */
	public static boolean isChestBlockedAt(LevelAccessor level, BlockPos pos) { return isCatSittingOnChest(level, pos); }

	private static boolean isCatSittingOnChest(LevelAccessor level, BlockPos pos) {
		return level.getEntitiesOfClass(Cat.class, new AABB(pos.above())).stream().anyMatch(Cat::isInSittingPose);
	}
}
