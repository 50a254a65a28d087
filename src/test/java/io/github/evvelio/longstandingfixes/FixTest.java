/*
 * Base class for the fix tests. It gives each test a new server and that server's overworld. After
 * every test it puts shared static state back, by rerunning the main entrypoints to reload the
 * flag defaults and by emptying the three VANILLA sets.
 */
package io.github.evvelio.longstandingfixes;

import java.util.Optional;

import net.fabricmc.api.*;
import net.fabricmc.loader.impl.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;

import org.junit.jupiter.api.AfterEach;

abstract class FixTest {
	/**
	 * The lambda answers every lookup with an empty Optional.
	 */
	final MinecraftServer server = new MinecraftServer(name -> Optional.empty());
	final ServerLevel level = server.overworld();

	@AfterEach
	void restoreDefaults() {
		// Flags changed by a test would otherwise carry into the next one, because they are
		// static.
		FabricLoaderImpl.INSTANCE.invokeEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
		LongStandingFixes.VANILLA_BLOCKS.clear();
		LongStandingFixes.VANILLA_ENTITIES.clear();
		LongStandingFixes.VANILLA_OBJECTS.clear();
	}
}
