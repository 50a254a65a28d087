// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
	public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of()));
	public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.of()));
	public static final Block OBSIDIAN = register("obsidian", new Block(BlockBehaviour.Properties.of()));
	public static final Block FIRE = register("fire", new BaseFireBlock(BlockBehaviour.Properties.of()));
	public static final Block CAMPFIRE = register("campfire", new CampfireBlock(BlockBehaviour.Properties.of()));
	public static final Block BIG_DRIPLEAF = register("big_dripleaf", new BigDripleafBlock(BlockBehaviour.Properties.of()));
	public static final Block HONEY_BLOCK = register("honey_block", new HoneyBlock(BlockBehaviour.Properties.of()));
	private Blocks() {}
	private static Block register(String id, Block block) { return Registry.register(BuiltInRegistries.BLOCK, id, block); }
}
