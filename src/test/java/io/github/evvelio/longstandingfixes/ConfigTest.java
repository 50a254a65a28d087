/*
 * Checks the properties file in the loader's config directory. Running the main entrypoints must
 * set the flags named in it, read values in any letter case, and write the file back with all 36
 * keys. The file is deleted and the entrypoints run again in finally, so the flags return to their
 * defaults for later tests.
 */
package io.github.evvelio.longstandingfixes;

import static io.github.evvelio.longstandingfixes.LongStandingFixes.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.Properties;

import net.fabricmc.api.*;
import net.fabricmc.loader.api.*;
import net.fabricmc.loader.impl.*;

import org.junit.jupiter.api.Test;

class ConfigTest {
	/**
	 * Runs every registered main ModInitializer, which the test relies on to reread the flags.
	 */
	private static void runEntrypoints() {
		FabricLoaderImpl.INSTANCE.invokeEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
	}

	@Test
	void fileTurnsFixesOnAndOffAndIsRewrittenWithEveryKey() throws Exception {
		Path file = FabricLoader.getInstance().getConfigDir().resolve("long_standing_fixes.properties");
		// Keys are a bug id, a dot and the flag name. TRUE in capitals still reads as true, and is
		// written back as lowercase true.
		Files.writeString(file, "MC-166272.campfireComparator=false\nMC-147694.shieldsRepelMobs=TRUE\n");
		try {
			runEntrypoints();
			assertFalse(campfireComparator);
			assertTrue(shieldsRepelMobs);
			// Keys missing from the file keep their defaults: golemPoppy on and villagerDemand
			// off.
			assertTrue(golemPoppy);
			assertFalse(villagerDemand);
			Properties written = new Properties();
			try (Reader reader = Files.newBufferedReader(file)) {
				written.load(reader);
			}
			assertEquals(36, written.size());
			assertEquals("true", written.getProperty("MC-147694.shieldsRepelMobs"));
		} finally {
			Files.delete(file);
			runEntrypoints();
		}
		// With the file gone, the defaults come back: campfireComparator on and shieldsRepelMobs
		// off.
		assertTrue(campfireComparator);
		assertFalse(shieldsRepelMobs);
	}
}
