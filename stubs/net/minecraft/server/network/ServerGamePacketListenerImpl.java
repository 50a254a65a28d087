// Stand-in for Minecraft's ServerGamePacketListenerImpl.
package net.minecraft.server.network;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;

public class ServerGamePacketListenerImpl {
	public ServerPlayer player;
	private final TickThrottler chatSpamThrottler = new TickThrottler(20, 200);
	private final TickThrottler commandSpamThrottler = new TickThrottler(20, 200);
	private final TickThrottler dropSpamThrottler = new TickThrottler(20, 1480);
	public final List<Object> sentPackets = new ArrayList<>();

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.player = player;
		player.connection = this;
	}

	public void tick() {
		chatSpamThrottler.tick();
		commandSpamThrottler.tick();
		dropSpamThrottler.tick();
	}
	/**
	 * Packets are only recorded in this list, and nothing goes over a network connection.
	 */
	public void send(Object packet) { sentPackets.add(packet); }
}
