// Stand-in for Minecraft's Villager.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.*;
import net.minecraft.world.level.*;

public class Villager extends AgeableMob {
	private final Brain<Villager> brain = new Brain<>();
	public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }
	public Brain<Villager> getBrain() { return brain; }
}
