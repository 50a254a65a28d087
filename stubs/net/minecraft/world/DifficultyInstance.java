// Stand-in for Minecraft's DifficultyInstance.
package net.minecraft.world;

public class DifficultyInstance {
	private final float effectiveDifficulty;
	public DifficultyInstance(Difficulty base) { this.effectiveDifficulty = base.getId() * 0.75F; }
	public boolean isHarderThan(float requiredDifficulty) { return effectiveDifficulty > requiredDifficulty; }
}
