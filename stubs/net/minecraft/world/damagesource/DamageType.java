// Stand-in for Minecraft's DamageType.
package net.minecraft.world.damagesource;

import java.util.Set;
import net.minecraft.tags.*;

public record DamageType(String msgId, Set<TagKey<DamageType>> tags) {
}
