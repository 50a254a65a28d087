// Stand-in for Minecraft's AbstractSkeleton.
package net.minecraft.world.entity.monster.skeleton;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.projectile.arrow.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class AbstractSkeleton extends PathfinderMob implements Enemy {
	protected AbstractSkeleton(EntityType<? extends AbstractSkeleton> type, Level level) { super(type, level); }

	public void performRangedAttack(LivingEntity target, float velocity) {
		ItemStack weapon = getItemInHand(InteractionHand.MAIN_HAND);
		AbstractArrow arrow = getArrow(new ItemStack(Items.ARROW), velocity, weapon);
		// Aims in a straight line at full velocity; Minecraft adds an upward arc and
		// difficulty-based inaccuracy.
		arrow.setDeltaMovement(target.position().subtract(position()).normalize().scale(velocity));
		level().addFreshEntity(arrow);
	}

	protected AbstractArrow getArrow(ItemStack arrow, float velocity, ItemStack weapon) {
		return new Arrow(level(), this, arrow, weapon);
	}
}
