// Stand-in for Fabric Loader's Knot.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.*;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.*;
import java.lang.reflect.Method;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Knot extends ClassLoader {
	private static final String[] PARENT_PACKAGES = {"java.", "javax.", "jdk.", "sun.", "com.sun.",
			"net.fabricmc.", "org.spongepowered.", "org.objectweb.asm.", "com.llamalad7.", "com.google.",
			"org.slf4j.", "org.junit.", "org.opentest4j.", "org.apiguardian.", "org.apache.maven."};

	static { registerAsParallelCapable(); }
	private IMixinTransformer transformer;
	private boolean started;

	public Knot(ClassLoader parent) { super(parent); }

	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		for (String prefix : PARENT_PACKAGES) {
			if (name.startsWith(prefix)) return super.loadClass(name, resolve);
		}
		synchronized (this) {
			// Mixin setup and the main entry points run on the first class this loader defines,
			// not at launch as in Fabric Loader.
			if (!this.started) start();
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null) {
				byte[] bytes = this.transformer.transformClassBytes(name, name, readClass(name));
				loaded = defineClass(name, bytes, 0, bytes.length);
			}
			if (resolve) resolveClass(loaded);
			return loaded;
		}
	}

	byte[] readClass(String name) throws ClassNotFoundException {
		try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) throw new ClassNotFoundException(name);
			return in.readAllBytes();
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
	}

	private void start() {
		this.started = true;
		MixinBootstrap.init();
		for (JsonObject mod : FabricLoaderImpl.mods(this)) {
			if (!mod.has("mixins")) continue;
			for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
		}
		try {
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		this.transformer = MixinServiceKnot.transformerFactory().createTransformer();
		MixinExtrasBootstrap.init();
		FabricLoaderImpl.INSTANCE.invokeEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
	}
}
