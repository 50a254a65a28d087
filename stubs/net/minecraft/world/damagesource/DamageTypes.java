// Stand-in for Minecraft's DamageTypes.
package net.minecraft.world.damagesource;

import java.util.Set;
import net.minecraft.tags.*;

public final class DamageTypes {
	public static final DamageType GENERIC = new DamageType("generic", Set.of());
	public static final DamageType MOB_ATTACK = new DamageType("mob", Set.of());
	public static final DamageType ARROW = new DamageType("arrow", Set.of(DamageTypeTags.IS_PROJECTILE));
	public static final DamageType EXPLOSION = new DamageType("explosion", Set.of(DamageTypeTags.IS_EXPLOSION));
	/**
	 * Minecraft gives this type further tags, such as bypassing armor.
	 */
	public static final DamageType FELL_OUT_OF_WORLD = new DamageType("outOfWorld", Set.of(DamageTypeTags.BYPASSES_INVULNERABILITY));
	private DamageTypes() {}
}
