// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.tags.*;

public class Item {
	private final int maxDamage;
	private final Set<TagKey<Item>> tags;
	private final float maxHealthBonus;

	public Item(Properties properties) {
		this.maxDamage = properties.durability;
		this.tags = properties.tags;
		this.maxHealthBonus = properties.maxHealthBonus;
	}
	public int getMaxDamage() { return maxDamage; }
	public boolean is(TagKey<Item> tag) { return tags.contains(tag); }
	public float getMaxHealthBonus() { return maxHealthBonus; }

	public static class Properties {
		private int durability;
		private final Set<TagKey<Item>> tags = new HashSet<>();
		private float maxHealthBonus;

		public Properties durability(int durability) { this.durability = durability; return this; }

		public Properties tag(TagKey<Item> tag) { tags.add(tag); return this; }

		public Properties maxHealthBonus(float bonus) { this.maxHealthBonus = bonus; return this; }
	}
}
