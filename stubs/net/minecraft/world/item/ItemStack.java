// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.tags.*;
import net.minecraft.world.entity.*;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
	private final Item item;
	private int count;
	private int damage;
	private boolean unbreakable;
	public ItemStack(Item item) { this(item, 1); }

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}
	public Item getItem() { return isEmpty() ? Items.AIR : item; }
	public int getCount() { return count; }
	public boolean isEmpty() { return item == Items.AIR || count <= 0; }
	public boolean is(Item other) { return getItem() == other; }
	public boolean is(TagKey<Item> tag) { return getItem().is(tag); }
	public void shrink(int amount) { count -= amount; }
	public int getMaxDamage() { return item.getMaxDamage(); }
	public int getDamageValue() { return damage; }
	public void setUnbreakable(boolean unbreakable) { this.unbreakable = unbreakable; }
	public boolean isDamageableItem() { return getMaxDamage() > 0 && !unbreakable; }

	/**
	 * Minecraft also skips players with infinite materials and applies Unbreaking; this stub does
	 * neither.
	 */
	public void hurtAndBreak(int amount, LivingEntity owner, EquipmentSlot slot) {
		if (!isDamageableItem()) return;
		damage += amount;
		if (damage >= getMaxDamage()) {
			shrink(1);
			damage = 0;
		}
	}
}
