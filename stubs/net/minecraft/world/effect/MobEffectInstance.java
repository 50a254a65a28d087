// Stand-in for Minecraft's MobEffectInstance.
package net.minecraft.world.effect;

import net.minecraft.core.*;

public record MobEffectInstance(Holder<MobEffect> getEffect, int getDuration) {
	public boolean is(Holder<MobEffect> effect) { return getEffect == effect; }
}
