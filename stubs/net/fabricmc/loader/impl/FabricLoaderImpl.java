// Stand-in for Fabric Loader's FabricLoaderImpl.
package net.fabricmc.loader.impl;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Consumer;
import net.fabricmc.loader.api.FabricLoader;

public final class FabricLoaderImpl implements FabricLoader {
	public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();

	private FabricLoaderImpl() {}

	public static List<JsonObject> mods(ClassLoader loader) {
		List<JsonObject> mods = new ArrayList<>();
		try {
			for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					mods.add(new JsonParser().parse(reader).getAsJsonObject());
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("Could not read fabric.mod.json", e);
		}
		return mods;
	}

	public Path getConfigDir() { return Path.of("config").toAbsolutePath(); }

	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		ClassLoader loader = ClassLoader.getSystemClassLoader();
		List<T> entrypoints = new ArrayList<>();
		for (JsonObject mod : mods(loader)) {
			JsonObject all = mod.getAsJsonObject("entrypoints");
			if (all == null || !all.has(key)) continue;
			for (JsonElement name : all.getAsJsonArray(key)) {
				try {
					// Each call builds fresh instances and accepts only plain class-name strings,
					// whereas Fabric Loader creates entry points once and also accepts object
					// entries.
					Class<?> entry = Class.forName(name.getAsString(), true, loader);
					entrypoints.add(type.cast(entry.getConstructor().newInstance()));
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Could not create entry point " + name, e);
				}
			}
		}
		return entrypoints;
	}

	public <T> void invokeEntrypoints(String key, Class<T> type, Consumer<? super T> invoker) {
		getEntrypoints(key, type).forEach(invoker);
	}
}
