// Stand-in for Minecraft's AbstractCubeMob.
package net.minecraft.world.entity.monster.cubemob;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.level.*;

public abstract class AbstractCubeMob extends Mob implements Enemy {
	private int size = 1;
	protected AbstractCubeMob(EntityType<? extends AbstractCubeMob> type, Level level) { super(type, level); }
	public void setSize(int size) { this.size = size; }

	public void remove(RemovalReason reason) {
		if (!level().isClientSide() && size > 1 && isDeadOrDying()) {
			for (int i = 0; i < 2; i++) {
				AbstractCubeMob child = (AbstractCubeMob) getType().create(level(), EntitySpawnReason.TRIGGERED);
				setUpSplitCube(child, size / 2, i - 0.5F, 0.5F - i);
				level().addFreshEntity(child);
			}
		}
		super.remove(reason);
	}

	protected void setUpSplitCube(AbstractCubeMob cubeMob, int halfSize, float xd, float zd) {
		cubeMob.setSize(halfSize);
		cubeMob.setPos(getX() + xd, getY() + 0.5, getZ() + zd);
	}
}
