// Stand-in for Minecraft's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {
	public static final BooleanProperty WATERLOGGED = BooleanProperty.create("waterlogged");
	public static final BooleanProperty LIT = BooleanProperty.create("lit");
	/**
	 * No 1 to 3 range here, unlike Minecraft.
	 */
	public static final IntegerProperty LEVEL_CAULDRON = IntegerProperty.create("level");
	private BlockStateProperties() {}
}
