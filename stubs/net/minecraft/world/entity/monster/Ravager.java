// Stand-in for Minecraft's Ravager.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Ravager extends PathfinderMob implements Enemy {
	public Ravager(EntityType<? extends Ravager> type, Level level) { super(type, level); }
}
