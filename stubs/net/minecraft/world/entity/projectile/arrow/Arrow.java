// Stand-in for Minecraft's Arrow.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Arrow extends AbstractArrow {
	public Arrow(EntityType<? extends Arrow> type, Level level) { super(type, level); }

	/**
	 * Pickup item and weapon are ignored here, unlike Minecraft.
	 */
	public Arrow(Level level, LivingEntity owner, ItemStack pickupItem, ItemStack firedFromWeapon) {
		this(EntityType.ARROW, level);
		setOwner(owner);
		setPos(owner.getX(), owner.getY() + 1.5, owner.getZ());
	}
}
