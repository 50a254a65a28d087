// Stand-in for Minecraft's LevelAccessor.
package net.minecraft.world.level;

import java.util.List;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public interface LevelAccessor extends LevelReader, ScheduledTickAccess {
	<T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box);
}
