// Stand-in for Minecraft's ServerExplosion.
package net.minecraft.world.level;

import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public record ServerExplosion(ServerLevel level, Entity source, Vec3 center, float radius, boolean affectsBlocklikeEntities) implements Explosion {
	public Entity getDirectSourceEntity() { return source; }
	public boolean shouldAffectBlocklikeEntities() { return affectsBlocklikeEntities; }

	public void explode() { hurtEntities(); }

	/**
	 * Only entities are hurt and pushed here, with no block breaking or line-of-sight exposure,
	 * unlike Minecraft's explosion.
	 */
	private void hurtEntities() {
		double reach = radius * 2.0;
		AABB box = new AABB(center.x(), center.y(), center.z(), center.x(), center.y(), center.z()).inflate(reach);
		for (Entity entity : level.getEntitiesOfClass(Entity.class, box, entity -> entity != source)) {
			Vec3 away = entity.position().subtract(center);
			double strength = 1.0 - away.length() / reach;
			if (strength <= 0 || entity.ignoreExplosion(this)) continue;
			if (affectsBlocklikeEntities) {
				entity.hurtServer(level, new DamageSource(DamageTypes.EXPLOSION, source, source), (float) (strength * 7.0 * reach + 1.0));
			}
			entity.push(away.normalize().scale(strength));
		}
	}
}
