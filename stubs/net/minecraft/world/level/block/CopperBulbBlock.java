// Stand-in for Minecraft's CopperBulbBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class CopperBulbBlock extends Block {
	public CopperBulbBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// Registers only lit; Minecraft's bulb also has powered.
		registerDefaultState(defaultBlockState().setValue(BlockStateProperties.LIT, false));
	}
}
