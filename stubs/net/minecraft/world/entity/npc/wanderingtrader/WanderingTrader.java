// Stand-in for Minecraft's WanderingTrader.
package net.minecraft.world.entity.npc.wanderingtrader;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class WanderingTrader extends AgeableMob {
	public WanderingTrader(EntityType<? extends WanderingTrader> type, Level level) { super(type, level); }
	/**
	 * Registers no goals, unlike Minecraft's trader.
	 */
	protected void registerGoals() {}
}
