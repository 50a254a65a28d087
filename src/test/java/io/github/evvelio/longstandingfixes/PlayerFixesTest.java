/*
 * Exercises three player fixes against the stub server: item cooldowns that survive a save and a
 * level change, chat spam counters that decay by elapsed real time rather than per tick, and
 * whitelist name lookups moved off the server thread. The tests build players through connected,
 * which loads saved data, attaches a packet-recording connection and ticks once, and read outgoing
 * packets through sentAndCleared. Statics from LongStandingFixes steer the fixes: VANILLA_OBJECTS
 * opts an object out, CLOCK supplies nanoseconds and SLOW_TEST_NAMES marks names whose whitelist
 * command is drawn out over ticks.
 */
package io.github.evvelio.longstandingfixes;

import static io.github.evvelio.longstandingfixes.LongStandingFixes.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.*;

import java.io.*;
import java.util.*;

import net.minecraft.commands.*;
import net.minecraft.nbt.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.server.network.*;
import net.minecraft.world.level.*;

import org.junit.jupiter.api.Test;

class PlayerFixesTest extends FixTest {
	private static final Identifier PEARL = Identifier.withDefaultNamespace("ender_pearl"), FRUIT = Identifier.withDefaultNamespace("chorus_fruit");

	private ServerPlayer connected(CompoundTag saved) {
		ServerPlayer player = new ServerPlayer(level);
		player.readAdditionalSaveData(saved);
		new ServerGamePacketListenerImpl(player);
		// After this tick the loaded cooldowns have already been sent, which the first test's
		// assertion after reloading relies on.
		player.tick();
		return player;
	}

	private static Set<Object> sentAndCleared(ServerPlayer player) {
		// Copied into a set so packet order does not matter, then cleared so the next call reports
		// only packets sent after this one.
		Set<Object> sent = Set.copyOf(player.connection.sentPackets);
		player.connection.sentPackets.clear();
		return sent;
	}

	@Test
	void itemCooldownsAreSavedAndSentAgainAfterALevelChange() {
		ServerPlayer player = connected(new CompoundTag());
		player.getCooldowns().addCooldown(PEARL, 30);
		player.getCooldowns().addCooldown(FRUIT, 5);
		CompoundTag saved = new CompoundTag();
		player.addAdditionalSaveData(saved);
		// Reloading from the save sends both cooldowns at their full saved lengths, 30 and 5.
		ServerPlayer loaded = connected(saved);
		assertEquals(Set.of(new ClientboundCooldownPacket(PEARL, 30), new ClientboundCooldownPacket(FRUIT, 5)), sentAndCleared(loaded));
		loaded.setServerLevel(new ServerLevel(server, Level.NETHER));
		// Changing level and ticking once sends both again, now one tick shorter: 29 and 4.
		loaded.tick();
		assertEquals(Set.of(new ClientboundCooldownPacket(PEARL, 29), new ClientboundCooldownPacket(FRUIT, 4)), sentAndCleared(loaded));

		// Entries with a malformed id, an empty id, a non-numeric duration or a negative duration
		// are dropped, so only the pearl (30) and the fruit (7) come through.
		saved.putString("long_standing_fixes:cooldowns", "minecraft:ender_pearl=30;Bad Id=3;=4;minecraft:egg=x;minecraft:egg=-2;minecraft:chorus_fruit=7");
		assertEquals(Set.of(new ClientboundCooldownPacket(PEARL, 30), new ClientboundCooldownPacket(FRUIT, 7)), sentAndCleared(connected(saved)));

		// Once the player is in VANILLA_OBJECTS, its save gets no cooldowns string.
		VANILLA_OBJECTS.add(player);
		CompoundTag vanilla = new CompoundTag();
		player.addAdditionalSaveData(vanilla);
		assertEquals("", vanilla.getStringOr("long_standing_fixes:cooldowns", ""));
	}

	@Test
	void spamCountersCoolDownInRealTime() {
		ServerPlayer marked = connected(new CompoundTag());
		VANILLA_OBJECTS.add(marked);
		try {
			// Starting from 100, a 1 s gap between the two ticks leaves 79, while a 50 ms gap
			// leaves 98; the marked player also ends at 98 despite the 1 s gap, so only unmarked
			// connections follow the clock.
			assertEquals(79, chatSpamAfterTwoTicks(connected(new CompoundTag()), 1_000_000_000L));
			assertEquals(98, chatSpamAfterTwoTicks(connected(new CompoundTag()), 50_000_000L));
			assertEquals(98, chatSpamAfterTwoTicks(marked, 1_000_000_000L));
		} finally {
			// Restores the real clock so later tests do not run on the frozen one.
			CLOCK = System::nanoTime;
		}
	}

	private static int chatSpamAfterTwoTicks(ServerPlayer player, long tickGap) {
		// An array holder lets the lambda read a time that this method advances; the first tick
		// sees 1 and the second sees 1 + tickGap.
		long[] now = {1};
		CLOCK = () -> now[0];
		LongStandingFixes.SpamCounters counters = (LongStandingFixes.SpamCounters) player.connection;
		counters.longstandingfixes$setChatSpam(100);
		player.connection.tick();
		now[0] += tickGap;
		player.connection.tick();
		return counters.longstandingfixes$chatSpam();
	}

	@Test
	void typedNamesAreLookedUpInTheBackground() throws Exception {
		List<String> lookups = Collections.synchronizedList(new ArrayList<>());
		MinecraftServer server = new MinecraftServer(name -> {
			lookups.add(name + " on " + Thread.currentThread().getName());
			// Records each lookup with its thread; zed is the only name that resolves to no
			// profile.
			return Optional.of(new GameProfile(UUID.randomUUID(), name)).filter(profile -> !name.equals("zed"));
		});
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Command feedback from both sources reaches stdout, so the test captures it and waits for
		// lines there.
		System.setOut(new PrintStream(out, true));
		// The thread is named so the lookup log can tell lookups made on it from background ones.
		Thread serverThread = new Thread(server::runServer, "Server thread");
		serverThread.start();
		SLOW_TEST_NAMES.add("slowpoke");
		try {
			String[][] answers = {{"alice", "Added alice to the whitelist"}, {"zed", "That player does not exist"},
					{"alice", "Player is already whitelisted"}, {"slowpoke", "Added slowpoke to the whitelist"}};
			for (String[] answer : answers) {
				long ticks = server.overworld().getGameTime();
				// Queued through execute so that the command runs on the server thread.
				server.execute(() -> server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), "whitelist add " + answer[0]));
				awaitLine(out, answer[1]);
				// slowpoke must take at least ten game ticks from submission to its answer.
				if (answer[0].equals("slowpoke")) assertTrue(server.overworld().getGameTime() - ticks >= 10);
			}
			// A source of its own rather than the server's; its lookup for bob runs on the server
			// thread and prints no looking-up notice.
			CommandSourceStack commandBlock = new CommandSourceStack(message -> System.out.println("block: " + message.getString()), server, null);
			server.execute(() -> server.getCommands().performPrefixedCommand(commandBlock, "whitelist add bob"));
			awaitLine(out, "block: Added bob to the whitelist");
		} finally {
			// Stopping the server and joining its thread before restoring stdout keeps any late
			// output in the buffer.
			server.halt(true);
			serverThread.join();
			System.setOut(console);
			SLOW_TEST_NAMES.clear();
		}
		String lookingUp = " with Mojang; the command finishes on its own in a moment.";
		// Only first-time lookups print the notice; the second alice gets "already whitelisted" at
		// once.
		assertEquals(List.of("Looking up alice" + lookingUp, "Added alice to the whitelist", "Looking up zed" + lookingUp, "That player does not exist",
				"Player is already whitelisted", "Looking up slowpoke" + lookingUp, "Added slowpoke to the whitelist",
				"block: Added bob to the whitelist"), out.toString().lines().toList());
		String lookupThread = "Long-Standing Bug Fixes name lookup";
		// slowpoke never reaches the lookup function, and the second alice needs no new lookup.
		assertEquals(List.of("alice on " + lookupThread, "zed on " + lookupThread, "bob on Server thread"), lookups);
	}

	private static void awaitLine(ByteArrayOutputStream out, String text) throws InterruptedException {
		// Polls up to 200 times at 25 ms, about 5 s, and returns quietly on timeout; a line that
		// never came then fails the list comparison after the server stops.
		for (int i = 0; i < 200 && !out.toString().contains(text + System.lineSeparator()); i++) Thread.sleep(25);
	}
}
