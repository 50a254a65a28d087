// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import java.util.function.Function;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.state.*;

public final class Blocks {
	public static final Block AIR = register("air", Block::new);
	public static final Block STONE = register("stone", Block::new);
	public static final Block OBSIDIAN = register("obsidian", Block::new);
	public static final Block FIRE = register("fire", BaseFireBlock::new);
	public static final Block CAMPFIRE = register("campfire", CampfireBlock::new);
	public static final Block BIG_DRIPLEAF = register("big_dripleaf", BigDripleafBlock::new);
	public static final Block HONEY_BLOCK = register("honey_block", HoneyBlock::new);
	public static final Block EXPOSED_COPPER_BULB = register("exposed_copper_bulb", CopperBulbBlock::new);
	public static final Block WAXED_EXPOSED_COPPER_BULB = register("waxed_exposed_copper_bulb", CopperBulbBlock::new);
	public static final Block CAULDRON = register("cauldron", Block::new);
	public static final Block WATER_CAULDRON = register("water_cauldron", LayeredCauldronBlock::new);

	private Blocks() {}

	/**
	 * Every block gets blank properties here, while Minecraft sets hardness, sound and other
	 * settings per block.
	 */
	private static Block register(String id, Function<BlockBehaviour.Properties, Block> factory) {
		return Registry.register(BuiltInRegistries.BLOCK, id, factory.apply(BlockBehaviour.Properties.of()));
	}
}
