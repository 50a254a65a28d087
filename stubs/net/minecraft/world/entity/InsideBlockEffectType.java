// Stand-in for Minecraft's InsideBlockEffectType.
package net.minecraft.world.entity;

import java.util.function.Consumer;

public enum InsideBlockEffectType {
	EXTINGUISH(Entity::clearFire);
	final Consumer<Entity> effect;
	InsideBlockEffectType(Consumer<Entity> effect) { this.effect = effect; }
}
