// Stand-in for Minecraft's IntegerProperty.
package net.minecraft.world.level.block.state.properties;

public final class IntegerProperty extends Property<Integer> {
	private IntegerProperty(String name) { super(name); }
	/**
	 * Takes no bounds, unlike Minecraft's min and max.
	 */
	public static IntegerProperty create(String name) { return new IntegerProperty(name); }
}
