// Stand-in for Minecraft's InsideBlockEffectApplier.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.Consumer;

public interface InsideBlockEffectApplier {
	void apply(InsideBlockEffectType type);

	void runBefore(InsideBlockEffectType type, Consumer<Entity> effect);

	class StepBasedCollector implements InsideBlockEffectApplier {
		private final List<Consumer<Entity>> effects = new ArrayList<>();
		public void apply(InsideBlockEffectType type) { effects.add(type.effect); }
		public void runBefore(InsideBlockEffectType type, Consumer<Entity> effect) { effects.add(effect); }

		/**
		 * Effects run in call order with repeats kept, while Minecraft runs each type once, in
		 * type order.
		 */
		public void applyAndClear(Entity entity) { effects.forEach(effect -> effect.accept(entity)); effects.clear(); }
	}
}
