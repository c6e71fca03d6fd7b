package net.galravex.ultimineunchained.forge;

import dev.architectury.platform.forge.EventBuses;

import net.galravex.ultimineunchained.UltimineUnchained;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("ultimineunchained")
public class UltimineUnchainedForge {

    public UltimineUnchainedForge() {
        EventBuses.registerModEventBus("ultimineunchained", FMLJavaModLoadingContext.get().getModEventBus());
        FMLJavaModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, ModConfigImpl.SPEC);
        UltimineUnchained.init();
    }
}
