// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.util.*;
import java.util.concurrent.*;
import com.mojang.authlib.*;
import net.minecraft.commands.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.*;
import net.minecraft.world.level.*;

public class MinecraftServer implements CommandSource {
	private final Services services;
	private final Commands commands = new Commands();
	private final ServerLevel overworld = new ServerLevel(this, Level.OVERWORLD);
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private final Set<NameAndId> whiteList = ConcurrentHashMap.newKeySet();
	private volatile boolean running = true;
	private Difficulty difficulty = Difficulty.NORMAL;
	private GameType defaultGameType = GameType.SURVIVAL;

	public MinecraftServer(GameProfileRepository profileRepository) {
		this.services = new Services(new CachedUserNameToIdResolver(profileRepository));
	}
	public Services services() { return services; }
	public Commands getCommands() { return commands; }
	public ServerLevel overworld() { return overworld; }
	public Set<NameAndId> getWhiteList() { return whiteList; }
	public Difficulty getDifficulty() { return difficulty; }
	/**
	 * The forced flag is ignored here, while Minecraft leaves a locked difficulty unchanged unless
	 * forced.
	 */
	public void setDifficulty(Difficulty difficulty, boolean forced) { this.difficulty = difficulty; }
	public GameType getDefaultGameType() { return defaultGameType; }
	public void setDefaultGameMode(GameType gameType) { this.defaultGameType = gameType; }
	public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, this, null); }
	public void sendSystemMessage(Component message) { System.out.println(message.getString()); }
	public void execute(Runnable task) { tasks.add(task); }

	public void runServer() {
		while (running) {
			long next = System.nanoTime() + 50_000_000L;
			tickServer();
			long wait = next - System.nanoTime();
			if (wait > 0) {
				try {
					Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
				} catch (InterruptedException e) {
					return;
				}
			}
		}
		tickServer();
	}

	public void tickServer() {
		for (Runnable task; (task = tasks.poll()) != null; ) task.run();
		overworld.tick();
	}
	/**
	 * This only clears the flag, while Minecraft's halt(true) also waits for the server thread to
	 * finish.
	 */
	public void halt(boolean waitForShutdown) { running = false; }
}
