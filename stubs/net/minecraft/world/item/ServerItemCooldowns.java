// Stand-in for Minecraft's ServerItemCooldowns.
package net.minecraft.world.item;

import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;

public class ServerItemCooldowns extends ItemCooldowns {
	private final ServerPlayer player;
	public ServerItemCooldowns(ServerPlayer player) { this.player = player; }

	protected void onCooldownStarted(Identifier group, int ticks) { player.connection.send(new ClientboundCooldownPacket(group, ticks)); }
}
