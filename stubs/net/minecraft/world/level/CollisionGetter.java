// Stand-in for Minecraft's CollisionGetter.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public interface CollisionGetter {
	BlockState getBlockState(BlockPos pos);

	boolean noCollision(AABB box);
}
