// Stand-in for Minecraft's IronGolem.
package net.minecraft.world.entity.animal.golem;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.level.*;

public class IronGolem extends PathfinderMob {
	private int offerFlowerTick;
	public IronGolem(EntityType<? extends IronGolem> type, Level level) { super(type, level); }

	public void aiStep() {
		super.aiStep();
		if (offerFlowerTick > 0) offerFlowerTick--;
	}

	protected void doPush(Entity entity) {
		// Always sets the target here; Minecraft does so only on a 1-in-20 random chance.
		if (entity instanceof Enemy && !(entity instanceof Creeper) && entity instanceof LivingEntity enemy) setTarget(enemy);
		super.doPush(entity);
	}
	public int getOfferFlowerTick() { return offerFlowerTick; }
	public void offerFlower(boolean offer) { offerFlowerTick = offer ? 400 : 0; }
}
