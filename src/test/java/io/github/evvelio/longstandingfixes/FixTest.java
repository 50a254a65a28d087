package io.github.evvelio.longstandingfixes;

import java.util.Optional;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

import org.junit.jupiter.api.AfterEach;

/** A fresh server and overworld for each test; afterwards the config is loaded again and no thing is marked vanilla. */
abstract class FixTest {
	final MinecraftServer server = new MinecraftServer(name -> Optional.empty());
	final ServerLevel level = server.overworld();

	@AfterEach
	void restoreDefaults() {
		FabricLoaderImpl.INSTANCE.invokeEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
		LongStandingFixes.VANILLA_BLOCKS.clear();
		LongStandingFixes.VANILLA_ENTITIES.clear();
		LongStandingFixes.VANILLA_OBJECTS.clear();
	}
}
