/*
 * Reads settings from the object that AutoConfig holds for UltimineUnchainedConfig, so
 * registration in onInitialize must happen before any getter runs.
 */
package net.galravex.ultimineunchained.fabric;

import me.shedaniel.autoconfig.AutoConfig;

public class ModConfigImpl {
    private static UltimineUnchainedConfig get() {
        return AutoConfig.getConfigHolder(UltimineUnchainedConfig.class).getConfig();
    }

    /**
     * Turns the stored whole percent into a fraction, e.g. 25 becomes 0.25 and 100 becomes 1.0.
     */
    public static double getDurabilityPercentage() { return get().durabilityPercentage / 100.0; }
    public static int getDurabilityFlatBlocks() { return get().durabilityFlatBlocks; }
    public static boolean getAllowHarderBlocks() { return get().allowHarderBlocks; }
}
