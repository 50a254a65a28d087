// Stand-in for Minecraft's AbstractWindCharge.
package net.minecraft.world.entity.projectile.hurtingprojectile.windcharge;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.hurtingprojectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractWindCharge extends AbstractHurtingProjectile {
	protected AbstractWindCharge(EntityType<? extends AbstractWindCharge> type, Level level) { super(type, level); }
	public void push(Vec3 impulse) {}
}
