// Stand-in for Minecraft's HoneyBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class HoneyBlock extends Block {
	private static final double SLIDE_SPEED = -0.05;
	public HoneyBlock(BlockBehaviour.Properties properties) { super(properties); }

	protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effectApplier, boolean intersects) {
		if (isSlidingDown(pos, entity)) doSlideMovement(entity);
	}

	private boolean isSlidingDown(BlockPos pos, Entity entity) {
		double dx = Math.abs(pos.getX() + 0.5 - entity.getX()), dz = Math.abs(pos.getZ() + 0.5 - entity.getZ());
		// The side check ignores entity width, which Minecraft adds to the 0.4375 margin.
		return !entity.onGround() && entity.getY() <= pos.getY() + 0.9375
				&& getOldDeltaY(entity.getDeltaMovement().y()) < SLIDE_SPEED && Math.max(dx, dz) > 0.4375;
	}

	private void doSlideMovement(Entity entity) {
		Vec3 motion = entity.getDeltaMovement();
		// Keeps horizontal speed and fall distance, unlike Minecraft's slide.
		entity.setDeltaMovement(new Vec3(motion.x(), getNewDeltaY(SLIDE_SPEED), motion.z()));
	}
	private static double getOldDeltaY(double deltaY) { return deltaY / 0.98 + 0.08; }
	private static double getNewDeltaY(double deltaY) { return (deltaY - 0.08) * 0.98; }
}
