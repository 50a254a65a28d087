package io.github.evvelio.longstandingfixes.fabric;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Fabric entry point; loads the config from Fabric's config directory.
 */
public class LongStandingFixesFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        // The config is loaded during initialisation, so every option field holds its configured
        // value before any mixin below reads it.
        LongStandingFixes.loadConfig(FabricLoader.getInstance().getConfigDir());
    }
}
