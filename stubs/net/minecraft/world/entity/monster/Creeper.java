// Stand-in for Minecraft's Creeper.
package net.minecraft.world.entity.monster;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.SwellGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Creeper extends PathfinderMob implements Enemy {
	private int swellDir = -1;
	private boolean ignited;
	public Creeper(EntityType<? extends Creeper> type, Level level) { super(type, level); }
	protected void registerGoals() { goalSelector.addGoal(2, new SwellGoal(this)); }
	public int getSwellDir() { return swellDir; }
	public void setSwellDir(int swellDir) { this.swellDir = swellDir; }
	public boolean isIgnited() { return ignited; }
	public void ignite() { ignited = true; }

	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		if (!stack.is(ItemTags.CREEPER_IGNITERS)) return super.mobInteract(player, hand);
		ignite();
		if (!stack.isDamageableItem()) {
			stack.shrink(1);
		} else {
			stack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(hand));
		}
		return InteractionResult.SUCCESS;
	}
}
