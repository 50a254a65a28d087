// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.tags.*;
import net.minecraft.world.entity.*;

public record DamageSource(DamageType type, Entity getDirectEntity, Entity getEntity) {
	public DamageSource(DamageType type) { this(type, null, null); }
	public boolean is(TagKey<DamageType> tag) { return type.tags().contains(tag); }
}
