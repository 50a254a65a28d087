// Stand-in for Minecraft's Fox.
package net.minecraft.world.entity.animal.fox;

import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Fox extends PathfinderMob {
	public Fox(EntityType<? extends Fox> type, Level level) { super(type, level); }

	protected void dropAllDeathLoot(ServerLevel level, DamageSource source) {
		ItemStack mouth = getItemBySlot(EquipmentSlot.MAINHAND);
		if (!mouth.isEmpty()) {
			spawnAtLocation(level, mouth);
			setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
		}
		super.dropAllDeathLoot(level, source);
	}
}
