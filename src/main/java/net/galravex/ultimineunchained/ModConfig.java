/*
 * Gives common code three config values through Architectury @ExpectPlatform stubs. In the code
 * shown, each stub's body simply calls the matching getter on the Fabric ModConfigImpl.
 */
package net.galravex.ultimineunchained;

import dev.architectury.injectables.annotations.ExpectPlatform;

import net.galravex.ultimineunchained.fabric.ModConfigImpl;

public class ModConfig {
    @ExpectPlatform
    public static double getDurabilityPercentage() { return ModConfigImpl.getDurabilityPercentage(); }

    @ExpectPlatform
    public static int getDurabilityFlatBlocks() { return ModConfigImpl.getDurabilityFlatBlocks(); }

    @ExpectPlatform
    public static boolean getAllowHarderBlocks() { return ModConfigImpl.getAllowHarderBlocks(); }
}
