// Stand-in for Minecraft's DifficultyInstance.
package net.minecraft.world;

public record DifficultyInstance(float effectiveDifficulty) {
	/**
	 * Only the 0.75 base factor is used, while Minecraft adds terms for time and moon phase.
	 */
	public DifficultyInstance(Difficulty base) { this(base.getId() * 0.75F); }
	public boolean isHarderThan(float requiredDifficulty) { return effectiveDifficulty > requiredDifficulty; }
}
