// Stand-in for Minecraft's AbstractWindCharge.
package net.minecraft.world.entity.projectile.hurtingprojectile.windcharge;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.hurtingprojectile.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class AbstractWindCharge extends AbstractHurtingProjectile {
	protected AbstractWindCharge(EntityType<? extends AbstractWindCharge> type, Level level) { super(type, level); }
	public void push(Vec3 impulse) {}
}
