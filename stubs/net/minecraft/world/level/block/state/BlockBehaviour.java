// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public abstract class BlockBehaviour {
	/**
	 * Properties are ignored here; Minecraft reads strength, sound and more from them.
	 */
	protected BlockBehaviour(Properties properties) {}

	protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks, BlockPos pos,
			Direction direction, BlockPos neighbourPos, BlockState neighbourState, RandomSource random) {
		return state;
	}
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
	protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }
	protected boolean hasAnalogOutputSignal(BlockState state) { return false; }
	protected int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos, Direction direction) { return 0; }
	protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effectApplier, boolean intersects) {}

	public static class Properties {
		public static Properties of() { return new Properties(); }
	}
}
