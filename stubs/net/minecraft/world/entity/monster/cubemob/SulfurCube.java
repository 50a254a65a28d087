// Stand-in for Minecraft's SulfurCube.
package net.minecraft.world.entity.monster.cubemob;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class SulfurCube extends AbstractCubeMob {
	private boolean fromBucket;
	public SulfurCube(EntityType<? extends SulfurCube> type, Level level) { super(type, level); }
	public boolean fromBucket() { return fromBucket; }
	public void setFromBucket(boolean fromBucket) { this.fromBucket = fromBucket; }

	protected void setUpSplitCube(AbstractCubeMob cubeMob, int halfSize, float xd, float zd) {
		super.setUpSplitCube(cubeMob, halfSize, xd, zd);
	}
}
