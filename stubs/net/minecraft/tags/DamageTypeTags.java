// Stand-in for Minecraft's DamageTypeTags.
package net.minecraft.tags;

import net.minecraft.world.damagesource.*;

public final class DamageTypeTags {
	public static final TagKey<DamageType> IS_PROJECTILE = TagKey.create("is_projectile");
	public static final TagKey<DamageType> IS_EXPLOSION = TagKey.create("is_explosion");
	public static final TagKey<DamageType> BYPASSES_INVULNERABILITY = TagKey.create("bypasses_invulnerability");
	private DamageTypeTags() {}
}
