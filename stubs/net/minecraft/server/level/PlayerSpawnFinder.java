// Stand-in for Minecraft's PlayerSpawnFinder.
package net.minecraft.server.level;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.phys.*;

public final class PlayerSpawnFinder {
	public static CompletableFuture<Vec3> findSpawn(ServerLevel level, BlockPos spawn) {
		boolean exact = level.getServer().getDefaultGameType() == GameType.ADVENTURE || !level.dimensionType().hasSkyLight();
		return CompletableFuture.completedFuture(exact ? fixupSpawnHeight(level, spawn)
				: Vec3.atBottomCenterOf(spawn.atY(level.getHeight(Heightmap.Types.MOTION_BLOCKING, spawn.getX(), spawn.getZ()))));
	}

	private static Vec3 fixupSpawnHeight(CollisionGetter level, BlockPos pos) {
		while (!level.getBlockState(pos).isAir() || !level.getBlockState(pos.above()).isAir()) pos = pos.above();
		return Vec3.atBottomCenterOf(pos);
	}
}
