// Stand-in for Minecraft's PortalShape.
package net.minecraft.world.level.portal;

import java.util.Optional;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public record PortalShape(Direction.Axis axis, BlockPos bottomLeft, int width, int height) {
	private static final int MAX_SIZE = 21;

	public static Optional<PortalShape> findEmptyPortalShape(LevelReader level, BlockPos pos, Direction.Axis axis) {
		BlockPos corner = pos;
		for (int i = 0; i < MAX_SIZE && isEmpty(level, corner.below()); i++) corner = corner.below();
		for (int i = 0; i < MAX_SIZE && isEmpty(level, corner.relative(axis, -1)); i++) corner = corner.relative(axis, -1);
		int width = 0;
		while (width <= MAX_SIZE && isEmpty(level, corner.relative(axis, width))) width++;
		int height = 0;
		while (height <= MAX_SIZE && isEmpty(level, corner.offset(0, height, 0))) height++;
		if (width < 2 || width > MAX_SIZE || height < 3 || height > MAX_SIZE) return Optional.empty();
		for (int w = -1; w <= width; w++) {
			for (int h = -1; h <= height; h++) {
				boolean side = w == -1 || w == width, edge = h == -1 || h == height;
				if (side && edge) continue;
				BlockPos at = corner.relative(axis, w).offset(0, h, 0);
				if (side || edge ? !level.getBlockState(at).is(Blocks.OBSIDIAN) : !isEmpty(level, at)) return Optional.empty();
			}
		}
		return Optional.of(new PortalShape(axis, corner, width, height));
	}

	private static boolean isEmpty(LevelReader level, BlockPos pos) {
		BlockState state = level.getBlockState(pos);
		// Portal blocks don't count as empty here, unlike Minecraft.
		return state.isAir() || state.getBlock() instanceof BaseFireBlock;
	}
}
