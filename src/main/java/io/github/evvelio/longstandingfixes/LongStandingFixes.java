/*
 * Holds the mod's global switches and shared runtime state. Each public boolean field enables one
 * behaviour change, starts at its built-in default, and is overwritten by loadConfig from a
 * properties file that is then rewritten with every key. Thread-local slots carry per-thread
 * context. Concurrent sets record names, blocks, entities and objects, and a two-thread daemon
 * pool runs name lookups off the calling thread. Small static helpers compute a campfire
 * comparator signal, read two game rules per level and decide when a warning is the first for a
 * name.
 */
package io.github.evvelio.longstandingfixes;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.LongSupplier;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.gamerules.GameRules;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LongStandingFixes {

	public static final String MOD_ID = "long_standing_fixes";

	public static final Logger LOGGER = LoggerFactory.getLogger("Long-Standing Bug Fixes");

	/**
	 * Each field's initial value must match the fallback string passed for its key in loadConfig,
	 * so the behaviour before and after loading is the same when the file lacks the key.
	 */
	public static boolean campfireComparator = true;

	public static boolean golemPoppy = true;

	public static boolean burningSkeletons = true;

	public static boolean windChargeItems = true;

	public static boolean spectatorVoid = true;

	public static boolean spawnerLogSpam = true;

	public static boolean creeperIgniters = true;

	public static boolean fallingBlockPrecision = true;

	public static boolean lightenUp = true;

	public static boolean sculkBattedProjectiles = true;

	public static boolean catOnChestAbove = true;

	public static boolean dispenserLightsPortals = true;

	public static boolean honeySlide = true;

	public static boolean explosionsPushWindCharges = true;

	/**
	 * This one, villagerDemand and crystalsIgnoreHarmlessHits are the only switches that default
	 * to off, here and in loadConfig.
	 */
	public static boolean shieldsRepelMobs = false;

	public static boolean villagerDemand = false;

	public static boolean unbreakableIgniters = true;

	public static boolean creepersDefuse = true;

	public static boolean lightningSkipsSpectators = true;

	public static boolean foxMobLoot = true;

	public static boolean cauldronMobGriefing = true;

	public static boolean spearKnockbackPlayers = true;

	public static boolean keepDeathDrops = true;

	public static boolean keepBonusHealth = true;

	public static boolean keepCooldowns = true;

	public static boolean spamRealTime = true;

	public static boolean crystalsIgnoreHarmlessHits = false;

	public static boolean tradersFleeRavagers = true;

	public static boolean shulkersNoLevitation = true;

	public static boolean golemsSpareTeammates = true;

	public static boolean adventureSpawnOnSurface = true;

	public static boolean elytraStopsInWater = true;

	public static boolean bucketedCubesSplitPersistent = true;

	public static boolean riddenMobsAttack = true;

	public static boolean namesLookedUpInBackground = true;

	public static boolean dripleafWaitsATick = true;

	// A command together with the source running it
	public record RunningCommand(CommandSourceStack source, String command) {
	}

	/**
	 * These interfaces only declare methods with a prefixed name; callers reach the state behind
	 * them by casting to the interface.
	 */
	public interface ProfileCachePeek {
		boolean longstandingfixes$isCached(String name);
	}

	public interface SpamCounters {
		int longstandingfixes$chatSpam();

		void longstandingfixes$setChatSpam(int value);
	}

	public interface Cooldowns {
		String longstandingfixes$save();

		void longstandingfixes$load(String data);

		void longstandingfixes$resend();
	}

	public interface DeathDrop {
		boolean longstandingfixes$freshDeathDrop();
	}

	// The command running on this thread, if any
	public static final ThreadLocal<RunningCommand> RUNNING_COMMAND = new ThreadLocal<>();

	// Names whose lookup found nobody
	public static final Set<String> FAILED_LOOKUPS = ConcurrentHashMap.newKeySet();

	// Daemon threads that look names up in the background
	public static final ExecutorService LOOKUPS = Executors.newFixedThreadPool(2, task -> {
		// Every pool thread gets the same name, so lookup threads can be recognised in thread
		// dumps.
		final Thread thread = new Thread(task, "Long-Standing Bug Fixes name lookup");
		// Daemon threads do not keep the JVM alive, so pending lookups never block shutdown.
		thread.setDaemon(true);
		return thread;
	});

	// Test hook: names added here make the lookups above artificially slow.
	public static final Set<String> SLOW_TEST_NAMES = ConcurrentHashMap.newKeySet();

	public static final boolean SPAM_KICK_FIX_AWARE = true;

	// Whether Spam Kick Fix is installed; null until first checked
	private static Boolean spamKickFix;

	public static boolean slowTestLookup(final String name) {
		// The name is lowercased with Locale.ROOT before the check, so entries in SLOW_TEST_NAMES
		// must already be lowercase to match.
		if (!SLOW_TEST_NAMES.contains(name.toLowerCase(Locale.ROOT))) return false;
		try {
			// Blocks the calling thread for one second to simulate a slow lookup.
			Thread.sleep(1000L);
		} catch (final InterruptedException e) {
			// The interrupt flag is restored for the caller, and the method still returns true
			// because the name matched.
			Thread.currentThread().interrupt();
		}
		return true;
	}

	public static boolean spamKickFixInstalled() {
		// The result is computed once and cached in spamKickFix, so the class check and the log
		// line happen only on the first call.
		if (spamKickFix == null) {
			try {
				// Passing false loads the class without running its static initialiser; only
				// whether the class is present is tested.
				Class.forName("io.github.cambrova.spamkickfix.SpamKickFix", false,
						LongStandingFixes.class.getClassLoader());
				spamKickFix = true;
				LOGGER.info("Spam Kick Fix is installed; leaving the real-time spam cool-down (MC-276819) to it");
			} catch (final ClassNotFoundException e) {
				spamKickFix = false;
			}
		}
		// Auto-unboxing is fine here because spamKickFix was set on every path above.
		return spamKickFix;
	}

	// in nanoseconds
	public static LongSupplier CLOCK = System::nanoTime;

	/**
	 * withInitial makes get() return 0 on a thread that never set it, never null.
	 */
	public static final ThreadLocal<Integer> DYING = ThreadLocal.withInitial(() -> 0);

	/**
	 * No initial value, so get() returns null until a thread sets it; callers must handle null
	 * before unboxing.
	 */
	public static final ThreadLocal<Boolean> UNWAXING_BULB = new ThreadLocal<>();

	private static final Set<String> WARNED_NAMES = ConcurrentHashMap.newKeySet();

	public static final Set<String> VANILLA_NAMES = ConcurrentHashMap.newKeySet();

	/**
	 * Counts every warning that firstWarning allows, including every call for a name in
	 * VANILLA_NAMES.
	 */
	public static final AtomicInteger customNameWarnings = new AtomicInteger();

	public static boolean firstWarning(final String name) {
		// Names in VANILLA_NAMES are never deduplicated: each call returns true and is counted.
		if (VANILLA_NAMES.contains(name)) {
			customNameWarnings.incrementAndGet();
			return true;
		}
		// Keep the set bounded. Forgetting that a name was already warned
		// at most repeats one warning line.
		if (WARNED_NAMES.size() > 1_000) WARNED_NAMES.clear();
		// Set.add returns true only when the name was absent, so a name warns once, e.g. "x"
		// returns true the first time and false the second, until the set is cleared.
		final boolean first = WARNED_NAMES.add(name);
		if (first) customNameWarnings.incrementAndGet();
		return first;
	}

	public static final Set<BlockPos> VANILLA_BLOCKS = ConcurrentHashMap.newKeySet();
	public static final Set<UUID> VANILLA_ENTITIES = ConcurrentHashMap.newKeySet();
	/**
	 * Membership uses reference identity rather than equals, so two equal but distinct objects are
	 * tracked separately; the synchronized wrapper guards the non-concurrent map.
	 */
	public static final Set<Object> VANILLA_OBJECTS = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

	private LongStandingFixes() {
	}

	/**
	 * The switches hold their defaults until this runs, so it must be called before any code reads
	 * them for the file to take effect.
	 */
	public static void loadConfig(final Path configDir) {
		final Path file = configDir.resolve("long_standing_fixes.properties");
		final Properties props = new Properties();
		// A missing file is not an error: props stays empty and every getProperty below returns
		// its default.
		if (Files.exists(file)) {
			try (final Reader reader = Files.newBufferedReader(file)) {
				props.load(reader);
			} catch (final IOException e) {
				// On a read failure, whatever keys loaded before the error stay in props and the
				// rest fall back to defaults.
				LOGGER.warn("Could not read {}, using defaults", file, e);
			}
		}

		// parseBoolean is true only for "true" in any letter case, so any other value, such as
		// "yes" or "1", turns a fix off.
		campfireComparator = Boolean.parseBoolean(props.getProperty("MC-166272.campfireComparator", "true"));
		golemPoppy = Boolean.parseBoolean(props.getProperty("MC-159069.babyVillagersTakePoppies", "true"));
		burningSkeletons = Boolean.parseBoolean(props.getProperty("MC-217397.burningSkeletonsShootBurningArrows", "true"));
		windChargeItems = Boolean.parseBoolean(props.getProperty("MC-280273.windChargesPushItems", "true"));
		spectatorVoid = Boolean.parseBoolean(props.getProperty("MC-219854.spectatorsIgnoreTheVoid", "true"));
		spawnerLogSpam = Boolean.parseBoolean(props.getProperty("MC-168976.logBrokenNamesOnce", "true"));
		creeperIgniters = Boolean.parseBoolean(props.getProperty("MC-186909.lightCreepersOnce", "true"));
		fallingBlockPrecision = Boolean.parseBoolean(props.getProperty("MC-261789.fallingBlocksLandBelowZero", "true"));
		lightenUp = Boolean.parseBoolean(props.getProperty("MC-269636.noLightenUpForWax", "true"));
		sculkBattedProjectiles = Boolean.parseBoolean(props.getProperty("MC-210491.sculkHearsBattedFireballs", "true"));
		catOnChestAbove = Boolean.parseBoolean(props.getProperty("MC-265635.catsOnlyBlockTheirChest", "true"));
		dispenserLightsPortals = Boolean.parseBoolean(props.getProperty("MC-135198.dispensersLightPortals", "true"));
		honeySlide = Boolean.parseBoolean(props.getProperty("MC-278572.honeySlideSpeed", "true"));
		explosionsPushWindCharges = Boolean.parseBoolean(props.getProperty("MC-279003.explosionsPushWindCharges", "true"));
		shieldsRepelMobs = Boolean.parseBoolean(props.getProperty("MC-147694.shieldsRepelMobs", "false"));
		villagerDemand = Boolean.parseBoolean(props.getProperty("MC-163962.villagerDemandStopsAtZero", "false"));
		unbreakableIgniters = Boolean.parseBoolean(props.getProperty("MC-264285.keepUnbreakableFlintAndSteel", "true"));
		creepersDefuse = Boolean.parseBoolean(props.getProperty("MC-179072.creepersDefuseForCreative", "true"));
		lightningSkipsSpectators = Boolean.parseBoolean(props.getProperty("MC-262422.lightningSkipsSpectators", "true"));
		foxMobLoot = Boolean.parseBoolean(props.getProperty("MC-153010.foxesFollowDoMobLoot", "true"));
		cauldronMobGriefing = Boolean.parseBoolean(props.getProperty("MC-248588.cauldronsFollowMobGriefing", "true"));
		spearKnockbackPlayers = Boolean.parseBoolean(props.getProperty("MC-310859.spearKnockbackOnPlayers", "true"));
		keepDeathDrops = Boolean.parseBoolean(props.getProperty("MC-164171.killingBlastSparesDrops", "true"));
		keepBonusHealth = Boolean.parseBoolean(props.getProperty("MC-17876.keepBonusHealthOnLoad", "true"));
		keepCooldowns = Boolean.parseBoolean(props.getProperty("MC-111801.keepItemCooldowns", "true"));
		spamRealTime = Boolean.parseBoolean(props.getProperty("MC-276819.spamLimitInRealTime", "true"));
		crystalsIgnoreHarmlessHits = Boolean.parseBoolean(props.getProperty("MC-101851.crystalsIgnoreHarmlessHits", "false"));
		tradersFleeRavagers = Boolean.parseBoolean(props.getProperty("MC-262810.tradersFleeRavagers", "true"));
		shulkersNoLevitation = Boolean.parseBoolean(props.getProperty("MC-205843.shulkersCantLevitate", "true"));
		golemsSpareTeammates = Boolean.parseBoolean(props.getProperty("MC-95782.golemsSpareTeammates", "true"));
		adventureSpawnOnSurface = Boolean.parseBoolean(props.getProperty("MC-302519.adventureSpawnOnSurface", "true"));
		elytraStopsInWater = Boolean.parseBoolean(props.getProperty("MC-298489.elytraStopsInWater", "true"));
		bucketedCubesSplitPersistent = Boolean.parseBoolean(props.getProperty("MC-308361.bucketedSulfurCubesSplitPersistent", "true"));
		riddenMobsAttack = Boolean.parseBoolean(props.getProperty("MC-262182.riddenMobsAttack", "true"));
		namesLookedUpInBackground = Boolean.parseBoolean(props.getProperty("MC-99601.lookUpNamesInBackground", "true"));
		dripleafWaitsATick = Boolean.parseBoolean(props.getProperty("MC-213961.dripleafLeafWaitsATick", "true"));

		// Persist the effective values so the file documents every available fix
		props.setProperty("MC-166272.campfireComparator", Boolean.toString(campfireComparator));
		props.setProperty("MC-159069.babyVillagersTakePoppies", Boolean.toString(golemPoppy));
		props.setProperty("MC-217397.burningSkeletonsShootBurningArrows", Boolean.toString(burningSkeletons));
		props.setProperty("MC-280273.windChargesPushItems", Boolean.toString(windChargeItems));
		props.setProperty("MC-219854.spectatorsIgnoreTheVoid", Boolean.toString(spectatorVoid));
		props.setProperty("MC-168976.logBrokenNamesOnce", Boolean.toString(spawnerLogSpam));
		props.setProperty("MC-186909.lightCreepersOnce", Boolean.toString(creeperIgniters));
		props.setProperty("MC-261789.fallingBlocksLandBelowZero", Boolean.toString(fallingBlockPrecision));
		props.setProperty("MC-269636.noLightenUpForWax", Boolean.toString(lightenUp));
		props.setProperty("MC-210491.sculkHearsBattedFireballs", Boolean.toString(sculkBattedProjectiles));
		props.setProperty("MC-265635.catsOnlyBlockTheirChest", Boolean.toString(catOnChestAbove));
		props.setProperty("MC-135198.dispensersLightPortals", Boolean.toString(dispenserLightsPortals));
		props.setProperty("MC-278572.honeySlideSpeed", Boolean.toString(honeySlide));
		props.setProperty("MC-279003.explosionsPushWindCharges", Boolean.toString(explosionsPushWindCharges));
		props.setProperty("MC-147694.shieldsRepelMobs", Boolean.toString(shieldsRepelMobs));
		props.setProperty("MC-163962.villagerDemandStopsAtZero", Boolean.toString(villagerDemand));
		props.setProperty("MC-264285.keepUnbreakableFlintAndSteel", Boolean.toString(unbreakableIgniters));
		props.setProperty("MC-179072.creepersDefuseForCreative", Boolean.toString(creepersDefuse));
		props.setProperty("MC-262422.lightningSkipsSpectators", Boolean.toString(lightningSkipsSpectators));
		props.setProperty("MC-153010.foxesFollowDoMobLoot", Boolean.toString(foxMobLoot));
		props.setProperty("MC-248588.cauldronsFollowMobGriefing", Boolean.toString(cauldronMobGriefing));
		props.setProperty("MC-310859.spearKnockbackOnPlayers", Boolean.toString(spearKnockbackPlayers));
		props.setProperty("MC-164171.killingBlastSparesDrops", Boolean.toString(keepDeathDrops));
		props.setProperty("MC-17876.keepBonusHealthOnLoad", Boolean.toString(keepBonusHealth));
		props.setProperty("MC-111801.keepItemCooldowns", Boolean.toString(keepCooldowns));
		props.setProperty("MC-276819.spamLimitInRealTime", Boolean.toString(spamRealTime));
		props.setProperty("MC-101851.crystalsIgnoreHarmlessHits", Boolean.toString(crystalsIgnoreHarmlessHits));
		props.setProperty("MC-262810.tradersFleeRavagers", Boolean.toString(tradersFleeRavagers));
		props.setProperty("MC-205843.shulkersCantLevitate", Boolean.toString(shulkersNoLevitation));
		props.setProperty("MC-95782.golemsSpareTeammates", Boolean.toString(golemsSpareTeammates));
		props.setProperty("MC-302519.adventureSpawnOnSurface", Boolean.toString(adventureSpawnOnSurface));
		props.setProperty("MC-298489.elytraStopsInWater", Boolean.toString(elytraStopsInWater));
		props.setProperty("MC-308361.bucketedSulfurCubesSplitPersistent", Boolean.toString(bucketedCubesSplitPersistent));
		props.setProperty("MC-262182.riddenMobsAttack", Boolean.toString(riddenMobsAttack));
		props.setProperty("MC-99601.lookUpNamesInBackground", Boolean.toString(namesLookedUpInBackground));
		props.setProperty("MC-213961.dripleafLeafWaitsATick", Boolean.toString(dripleafWaitsATick));
		try {
			// Creates the config directory if absent so the writer below can open the file on a
			// first run.
			Files.createDirectories(configDir);
			try (final Writer writer = Files.newBufferedWriter(file)) {
				// The store also runs after a failed read, so the file is then rewritten from what
				// props holds; keys this code does not know are kept because they stay in props.
				props.store(writer, "Long-Standing Bug Fixes: set a fix to false to get the vanilla behaviour back. Changes apply after a restart.");
			}
		} catch (final IOException e) {
			// A write failure is only logged; the switches already hold their loaded values.
			LOGGER.warn("Could not write {}", file, e);
		}
	}

	public static int campfireSignal(final int filledSlots) {
		// Empty gives 0; otherwise the signal is 1 plus the floor of the fill fraction times 14,
		// e.g. 1 slot gives 1 + floor(3.5) = 4, 2 slots give 1 + 7 = 8, and 4 slots give 15.
		return filledSlots == 0 ? 0 : 1 + (int) Math.floor(filledSlots / 4.0 * 14.0);
	}

	public static boolean mobGriefing(final ServerLevel level) {
		// Reads the rule from this level's rules on each call, with no caching, so a changed rule
		// applies at once.
		return level.getGameRules().get(GameRules.MOB_GRIEFING);
	}

	public static boolean mobLoot(final ServerLevel level) {
		// Reads the mob drops rule on each call, the same way mobGriefing reads its rule.
		return level.getGameRules().get(GameRules.MOB_DROPS);
	}
}
