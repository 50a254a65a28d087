// Stand-in for Minecraft's PlayerSpawnFinder.
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.phys.*;

public final class PlayerSpawnFinder {
	public static Vec3 findSpawn(ServerLevel level, BlockPos spawn) {
		if (level.getServer().getDefaultGameType() == GameType.ADVENTURE) return fixupSpawnHeight(level, spawn);
		int x = spawn.getX() + level.getRandom().nextInt(21) - 10, z = spawn.getZ() + level.getRandom().nextInt(21) - 10;
		return Vec3.atBottomCenterOf(new BlockPos(x, level.getHeight(Heightmap.Types.MOTION_BLOCKING, x, z), z));
	}

	private static Vec3 fixupSpawnHeight(ServerLevel level, BlockPos pos) {
		while (!level.getBlockState(pos).isAir() || !level.getBlockState(pos.above()).isAir()) pos = pos.above();
		return Vec3.atBottomCenterOf(pos);
	}
}
