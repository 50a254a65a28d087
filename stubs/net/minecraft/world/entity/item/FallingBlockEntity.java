// Stand-in for Minecraft's FallingBlockEntity.
package net.minecraft.world.entity.item;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class FallingBlockEntity extends Entity {
	private BlockState blockState = Blocks.STONE.defaultBlockState();
	public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) { super(type, level); }

	public static FallingBlockEntity fall(Level level, BlockPos pos, BlockState state) {
		FallingBlockEntity entity = new FallingBlockEntity(EntityType.FALLING_BLOCK, level);
		entity.blockState = state;
		entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
		level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
		level.addFreshEntity(entity);
		return entity;
	}

	/**
	 * Never moves here; Minecraft applies gravity each tick and can drop an item instead of
	 * placing.
	 */
	public void tick() {
		BlockPos pos = blockPosition();
		if (onGround()) {
			level().setBlockAndUpdate(pos, blockState);
			discard();
		}
	}
}
