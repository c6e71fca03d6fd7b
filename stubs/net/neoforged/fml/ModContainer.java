package net.neoforged.fml;

import java.io.IOException;
import java.nio.file.Path;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

/** Stand-in for NeoForge's ModContainer: a mod's registered configs, loaded from a world's serverconfig folder. */
public class ModContainer {
    private final String modId;
    private final Map<ModConfig.Type, ModConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);

    public ModContainer(String modId) {
        this.modId = modId;
    }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        configs.put(type, spec);
    }

    public void loadConfigs(Path world) throws IOException {
        for (ModConfig.Type type : configs.keySet()) {
            configs.get(type).load(world.resolve("serverconfig/" + modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"));
        }
    }
}
