/*
 * Fabric entry point that registers the config with a Gson serializer and then runs the shared mod
 * init.
 */
package net.galravex.ultimineunchained.fabric;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.galravex.ultimineunchained.UltimineUnchained;
import net.fabricmc.api.ModInitializer;

public class UltimineUnchainedFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        // Registering first means a config read made during init finds a holder.
        AutoConfig.register(UltimineUnchainedConfig.class, GsonConfigSerializer::new);
        UltimineUnchained.init();
    }
}
