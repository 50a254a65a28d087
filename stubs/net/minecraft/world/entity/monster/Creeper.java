// Stand-in for Minecraft's Creeper.
package net.minecraft.world.entity.monster;

import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Creeper extends PathfinderMob implements Enemy {
	private int swellDir = -1;
	private boolean ignited;
	public Creeper(EntityType<? extends Creeper> type, Level level) { super(type, level); }
	public int getSwellDir() { return swellDir; }
	public void setSwellDir(int swellDir) { this.swellDir = swellDir; }
	public boolean isIgnited() { return ignited; }
	public void ignite() { ignited = true; }

	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		if (!stack.is(ItemTags.CREEPER_IGNITERS)) return super.mobInteract(player, hand);
		// Minecraft also plays the igniter's use sound; this stub makes no sound.
		ignite();
		if (!stack.isDamageableItem()) {
			stack.shrink(1);
		} else {
			stack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(hand));
		}
		return InteractionResult.SUCCESS;
	}
}
