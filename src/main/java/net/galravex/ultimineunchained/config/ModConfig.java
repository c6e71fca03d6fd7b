/*
 * Gives common code one entry point for the four durability and hardness settings. Each accessor
 * forwards straight to the NeoForge implementation class, so every value comes from that class's
 * registered config spec.
 */
package net.galravex.ultimineunchained.config;

import dev.architectury.injectables.annotations.ExpectPlatform;

import net.galravex.ultimineunchained.config.neoforge.ModConfigImpl;

public class ModConfig {
    /**
     * The percentage is the fraction of counted blocks that turns into damage, from 0.0 to 1.0;
     * 0.0 switches the caller to the flat cost.
     */
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static double getDurabilityPercentage() {
        return ModConfigImpl.getDurabilityPercentage();
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static int getDurabilityFlatBlocks() {
        return ModConfigImpl.getDurabilityFlatBlocks();
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static boolean getAllowHarderBlocks() {
        return ModConfigImpl.getAllowHarderBlocks();
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static int getDurabilityCapPercent() {
        return ModConfigImpl.getDurabilityCapPercent();
    }
}
