// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public record BlockState(Block getBlock, Map<Property<?>, Comparable<?>> values) {
	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T getValue(Property<T> property) {
		// A property the state lacks gives null here, unlike Minecraft, which throws.
		return (T) values.get(property);
	}

	/**
	 * Accepts any property and value and makes a fresh state; Minecraft rejects unknown ones and
	 * reuses cached states.
	 */
	public <T extends Comparable<T>> BlockState setValue(Property<T> property, T value) {
		Map<Property<?>, Comparable<?>> copy = new HashMap<>(values);
		copy.put(property, value);
		return new BlockState(getBlock, copy);
	}
	public boolean is(Block block) { return getBlock == block; }
	public boolean isAir() { return getBlock == Blocks.AIR; }
	public boolean canSurvive(LevelReader level, BlockPos pos) { return getBlock.canSurvive(this, level, pos); }

	public BlockState updateShape(LevelReader level, ScheduledTickAccess ticks, BlockPos pos, Direction direction,
			BlockPos neighbourPos, BlockState neighbourState, RandomSource random) {
		return getBlock.updateShape(this, level, ticks, pos, direction, neighbourPos, neighbourState, random);
	}
	public void tick(ServerLevel level, BlockPos pos, RandomSource random) { getBlock.tick(this, level, pos, random); }
	public boolean hasAnalogOutputSignal() { return getBlock.hasAnalogOutputSignal(this); }

	public int getAnalogOutputSignal(Level level, BlockPos pos, Direction direction) {
		return getBlock.getAnalogOutputSignal(this, level, pos, direction);
	}

	public void entityInside(Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effectApplier, boolean intersects) {
		getBlock.entityInside(this, level, pos, entity, effectApplier, intersects);
	}
}
