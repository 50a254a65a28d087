// Stand-in for Minecraft's TickThrottler.
package net.minecraft.util;

public class TickThrottler {
	private int count;

	/**
	 * Both arguments are ignored, and count never rises, unlike Minecraft's throttler.
	 */
	public TickThrottler(int incrementStep, int threshold) {
	}
	public void tick() { if (count > 0) count--; }
}
