// Stand-in for Minecraft's PlayerAdvancements, for advancements of one criterion.
package net.minecraft.server;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.advancements.*;

public class PlayerAdvancements {
	private final Set<AdvancementHolder> done = new HashSet<>();

	/**
	 * The criterion is ignored; Minecraft tracks progress per criterion.
	 */
	public boolean award(AdvancementHolder advancement, String criterion) { return done.add(advancement); }
	public boolean isDone(AdvancementHolder advancement) { return done.contains(advancement); }
}
