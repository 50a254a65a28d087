// Stand-in for Minecraft's ChestBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.entity.animal.feline.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class ChestBlock {
	public static boolean isChestBlockedAt(Level level, BlockPos pos) { return isCatSittingOnChest(level, pos); }

	private static boolean isCatSittingOnChest(Level level, BlockPos pos) {
		AABB above = new AABB(pos.getX(), pos.getY() + 1, pos.getZ(), pos.getX() + 1, pos.getY() + 2, pos.getZ() + 1);
		return !level.getEntitiesOfClass(Cat.class, above, Cat::isInSittingPose).isEmpty();
	}
}
