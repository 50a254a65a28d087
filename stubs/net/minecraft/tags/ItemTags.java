// Stand-in for Minecraft's ItemTags.
package net.minecraft.tags;

import net.minecraft.world.item.*;

public final class ItemTags {
	public static final TagKey<Item> CREEPER_IGNITERS = TagKey.create("creeper_igniters");
	public static final TagKey<Item> AXES = TagKey.create("axes");
	private ItemTags() {}
}
