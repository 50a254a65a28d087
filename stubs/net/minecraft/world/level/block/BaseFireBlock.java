// Stand-in for Minecraft's BaseFireBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.portal.*;

public class BaseFireBlock extends Block {
	public BaseFireBlock(BlockBehaviour.Properties properties) { super(properties); }

	/**
	 * The direction argument is ignored and both axes are tried here, whereas Minecraft picks one
	 * axis from it.
	 */
	public static boolean canBePlacedAt(Level level, BlockPos pos, Direction direction) {
		return level.getBlockState(pos).isAir() && (!level.getBlockState(pos.below()).isAir() || isPortal(level, pos, direction));
	}

	private static boolean isPortal(Level level, BlockPos pos, Direction direction) {
		if (level.dimension() != Level.OVERWORLD && level.dimension() != Level.NETHER) return false;
		boolean touchesObsidian = false;
		for (Direction side : Direction.values()) {
			touchesObsidian |= level.getBlockState(pos.relative(side)).is(Blocks.OBSIDIAN);
		}
		if (!touchesObsidian) return false;
		return PortalShape.findEmptyPortalShape(level, pos, Direction.Axis.X).isPresent()
				|| PortalShape.findEmptyPortalShape(level, pos, Direction.Axis.Z).isPresent();
	}
}
