// Stand-in for Minecraft's WindCharge.
package net.minecraft.world.entity.projectile.hurtingprojectile.windcharge;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class WindCharge extends AbstractWindCharge {
	public WindCharge(EntityType<? extends WindCharge> type, Level level) { super(type, level); }
}
