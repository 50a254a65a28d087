// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.state.*;

public final class Blocks {
	public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of()));
	public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.of()));
	public static final Block OBSIDIAN = register("obsidian", new Block(BlockBehaviour.Properties.of()));
	public static final Block FIRE = register("fire", new BaseFireBlock(BlockBehaviour.Properties.of()));
	public static final Block CAMPFIRE = register("campfire", new CampfireBlock(BlockBehaviour.Properties.of()));
	public static final Block BIG_DRIPLEAF = register("big_dripleaf", new BigDripleafBlock(BlockBehaviour.Properties.of()));
	public static final Block HONEY_BLOCK = register("honey_block", new HoneyBlock(BlockBehaviour.Properties.of()));
	public static final Block EXPOSED_COPPER_BULB = register("exposed_copper_bulb", new CopperBulbBlock(BlockBehaviour.Properties.of()));
	public static final Block WAXED_EXPOSED_COPPER_BULB = register("waxed_exposed_copper_bulb", new CopperBulbBlock(BlockBehaviour.Properties.of()));
	public static final Block CAULDRON = register("cauldron", new Block(BlockBehaviour.Properties.of()));
	public static final Block WATER_CAULDRON = register("water_cauldron", new LayeredCauldronBlock(BlockBehaviour.Properties.of()));

	private Blocks() {}
	private static Block register(String id, Block block) { return Registry.register(BuiltInRegistries.BLOCK, id, block); }
}
