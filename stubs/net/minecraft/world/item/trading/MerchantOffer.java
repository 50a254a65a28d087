// Stand-in for Minecraft's MerchantOffer.
package net.minecraft.world.item.trading;

public class MerchantOffer {
	private final int maxUses;
	private int uses;
	private int demand;
	public MerchantOffer(int maxUses) { this.maxUses = maxUses; }
	public void updateDemand() { demand = demand + uses - (maxUses - uses); }
	public int getDemand() { return demand; }
}
