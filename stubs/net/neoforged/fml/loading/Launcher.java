package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Collections;
import java.util.List;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/**
 * Stand-in for NeoForge's loader: it boots Mixin with the configs that each {@code META-INF/neoforge.mods.toml}
 * names, then runs the game's part ({@code net.minecraft.server.Main}) in a class loader that applies them.
 */
public class Launcher {
    private static ClassLoader gameLoader;

    public static void main(String[] args) throws Exception {
        Method main = loader().loadClass("net.minecraft.server.Main").getMethod("main", String[].class);
        main.invoke(null, (Object) args);
    }

    private static synchronized ClassLoader loader() throws Exception {
        if (gameLoader == null) {
            MixinBootstrap.init();
            for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
                try (InputStream in = url.openStream()) {
                    List<Config> mixins = new TomlParser().parse(in).getOrElse("mixins", List.of());
                    mixins.forEach(mixin -> Mixins.addConfiguration(mixin.get("config")));
                }
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            gameLoader = new GameClassLoader(Launcher.class.getClassLoader());
        }
        return gameLoader;
    }

    /** Defines the game's and mods' classes from the bytes that Mixin's transformer returns; the rest goes to the parent. */
    private static class GameClassLoader extends ClassLoader {
        GameClassLoader(ClassLoader parent) {
            super(parent);
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (!(name.startsWith("net.") || name.startsWith("dev.")) || name.startsWith(Launcher.class.getPackageName() + ".")) {
                return super.loadClass(name, resolve);
            }
            synchronized (getClassLoadingLock(name)) {
                Class<?> loaded = findLoadedClass(name);
                if (loaded == null) {
                    try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                        if (in == null) {
                            throw new ClassNotFoundException(name);
                        }
                        byte[] bytes = MixinService.transformer.transformClassBytes(name, name, in.readAllBytes());
                        loaded = defineClass(name, bytes, 0, bytes.length);
                    } catch (IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
                return loaded;
            }
        }
    }
}
