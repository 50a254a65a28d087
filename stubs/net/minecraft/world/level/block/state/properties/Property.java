// Stand-in for Minecraft's block state Property.
package net.minecraft.world.level.block.state.properties;

public abstract class Property<T extends Comparable<T>> {
	protected Property(String name) {}
}
