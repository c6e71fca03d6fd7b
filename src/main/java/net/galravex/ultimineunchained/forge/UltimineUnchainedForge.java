/*
 * Forge entry point that registers the mod event bus with Architectury, registers the config spec
 * and then runs the shared initialization.
 */
package net.galravex.ultimineunchained.forge;

import dev.architectury.platform.forge.EventBuses;

import net.galravex.ultimineunchained.UltimineUnchained;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(UltimineUnchained.MOD_ID)
public class UltimineUnchainedForge {

    public UltimineUnchainedForge() {
        EventBuses.registerModEventBus(UltimineUnchained.MOD_ID, FMLJavaModLoadingContext.get().getModEventBus());
        // SERVER type makes these settings per-world server configuration.
        FMLJavaModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, ModConfigImpl.SPEC);
        UltimineUnchained.init();
    }
}
