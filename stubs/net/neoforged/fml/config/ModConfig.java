package net.neoforged.fml.config;

/** Stand-in for NeoForge's ModConfig: only its config types. */
public class ModConfig {
    public enum Type {
        /**
         * Only SERVER here; NeoForge also has COMMON and CLIENT.
         */
        SERVER
    }
}
