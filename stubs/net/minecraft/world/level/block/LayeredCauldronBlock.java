// Stand-in for Minecraft's LayeredCauldronBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class LayeredCauldronBlock extends Block {
	public LayeredCauldronBlock(BlockBehaviour.Properties properties) {
		super(properties);
		registerDefaultState(defaultBlockState().setValue(BlockStateProperties.LEVEL_CAULDRON, 1));
	}

	protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effectApplier, boolean intersects) {
		if (level instanceof ServerLevel serverLevel) {
			effectApplier.runBefore(InsideBlockEffectType.EXTINGUISH, burning -> {
				if (burning.isOnFire() && burning.mayInteract(serverLevel, pos)) lowerFillLevel(state, level, pos);
			});
			effectApplier.apply(InsideBlockEffectType.EXTINGUISH);
		}
	}

	public static void lowerFillLevel(BlockState state, Level level, BlockPos pos) {
		int fill = state.getValue(BlockStateProperties.LEVEL_CAULDRON) - 1;
		// No block-change game event is sent here, unlike Minecraft.
		level.setBlockAndUpdate(pos, fill == 0 ? Blocks.CAULDRON.defaultBlockState() : state.setValue(BlockStateProperties.LEVEL_CAULDRON, fill));
	}
}
