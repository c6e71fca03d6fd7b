/*
 * NeoForge entry point: the constructor registers the config spec as a SERVER-type config, then
 * runs the shared init, which only logs a load message.
 */
package net.galravex.ultimineunchained.neoforge;

import net.galravex.ultimineunchained.UltimineUnchained;
import net.galravex.ultimineunchained.config.neoforge.ModConfigImpl;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod(UltimineUnchained.MOD_ID)
public class UltimineUnchainedNeoForge {
    public UltimineUnchainedNeoForge(IEventBus modBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.SERVER, ModConfigImpl.SPEC);
        UltimineUnchained.init();
    }
}
