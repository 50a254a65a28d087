// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.tags.*;

public final class Items {
	public static final Item AIR = register("air", new Item.Properties());
	public static final Item FLINT_AND_STEEL = register("flint_and_steel", new Item.Properties().durability(64).tag(ItemTags.CREEPER_IGNITERS));
	public static final Item FIRE_CHARGE = register("fire_charge", new Item.Properties().tag(ItemTags.CREEPER_IGNITERS));
	public static final Item ARROW = register("arrow", new Item.Properties());
	public static final Item SHIELD = register("shield", new Item.Properties().durability(336));
	public static final Item ELYTRA = register("elytra", new Item.Properties().durability(432));
	public static final Item IRON_AXE = register("iron_axe", new Item.Properties().durability(250).tag(ItemTags.AXES));

	private Items() {}

	private static Item register(String id, Item.Properties properties) {
		return Registry.register(BuiltInRegistries.ITEM, id, new Item(properties));
	}
}
