// Stand-in for Minecraft's ScheduledTickAccess.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;

public interface ScheduledTickAccess {
	void scheduleTick(BlockPos pos, Block block, int delay);

	void scheduleTick(BlockPos pos, Fluid fluid, int delay);
}
