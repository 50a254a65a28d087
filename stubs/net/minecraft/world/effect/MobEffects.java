// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

import net.minecraft.core.*;

public final class MobEffects {
	public static final Holder<MobEffect> LEVITATION = Holder.direct(new MobEffect("levitation"));
	public static final Holder<MobEffect> SPEED = Holder.direct(new MobEffect("speed"));
	private MobEffects() {}
}
