// Stand-in for Minecraft's dedicated server Main.
package net.minecraft.server;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import com.google.gson.JsonObject;
import com.mojang.authlib.*;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import org.spongepowered.asm.mixin.MixinEnvironment;

public final class Main {
	private Main() {}

	public static void main(String[] args) throws IOException, InterruptedException {
		MixinEnvironment.getCurrentEnvironment().audit();
		for (JsonObject mod : FabricLoaderImpl.mods(Main.class.getClassLoader())) {
			System.out.println("Loaded " + mod.get("name").getAsString() + "; its config file is "
					+ FabricLoader.getInstance().getConfigDir().resolve(mod.get("id").getAsString() + ".properties"));
		}
		// Stands in for Mojang's profile service: it knows the accounts named in -Dstandin.accounts=alice,bob
		List<String> accounts = Arrays.asList(System.getProperty("standin.accounts", "").split(","));
		GameProfileRepository profiles = name -> accounts.stream().map(String::trim).filter(name::equalsIgnoreCase).findFirst()
				.map(account -> new GameProfile(UUID.nameUUIDFromBytes(account.getBytes(StandardCharsets.UTF_8)), account));
		MinecraftServer server = new MinecraftServer(profiles);
		Thread serverThread = new Thread(server::runServer, "Server thread");
		serverThread.start();
		System.out.println("Done; type a command, or stop");
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = console.readLine()) != null && !line.trim().equals("stop"); ) {
			String command = line.trim();
			if (!command.isEmpty()) server.execute(() -> server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), command));
		}
		server.halt(true);
		// In this stub, halt only clears the running flag, so this join is what waits for the
		// final tick.
		serverThread.join();
	}
}
