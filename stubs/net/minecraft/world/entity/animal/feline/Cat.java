// Stand-in for Minecraft's Cat.
package net.minecraft.world.entity.animal.feline;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Cat extends PathfinderMob {
	private boolean inSittingPose;

	public Cat(EntityType<? extends Cat> type, Level level) { super(type, level); }
	public boolean isInSittingPose() { return inSittingPose; }
	public void setInSittingPose(boolean sitting) { inSittingPose = sitting; }
}
