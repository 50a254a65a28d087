// Stand-in for Minecraft's Projectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public abstract class Projectile extends Entity {
	private Entity owner;
	protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
	public Entity getOwner() { return owner; }
	public void setOwner(Entity owner) { this.owner = owner; }

	public boolean deflect(Entity deflector, Entity newOwner, boolean byAttack) {
		setDeltaMovement(getDeltaMovement().scale(-1));
		setOwner(newOwner);
		onDeflection(byAttack);
		return true;
	}

	protected void onDeflection(boolean byAttack) {}
}
