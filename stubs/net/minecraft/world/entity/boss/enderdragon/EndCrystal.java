// Stand-in for Minecraft's EndCrystal.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class EndCrystal extends Entity {
	public EndCrystal(EntityType<? extends EndCrystal> type, Level level) { super(type, level); }

	/**
	 * Only removes the crystal here; Minecraft's crystal also explodes.
	 */
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if (isRemoved()) return false;
		remove(RemovalReason.KILLED);
		return true;
	}
}
