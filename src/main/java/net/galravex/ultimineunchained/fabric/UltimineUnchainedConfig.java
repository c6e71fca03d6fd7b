/*
 * Defines the settings that AutoConfig saves under the name ultimineunchained and shows with
 * tooltips in its screen, along with their defaults and allowed bounds.
 */
package net.galravex.ultimineunchained.fabric;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

@Config(name = "ultimineunchained")
public class UltimineUnchainedConfig implements ConfigData {
    @ConfigEntry.Gui.Tooltip
    public boolean allowHarderBlocks = true;

    /**
     * A whole percent from 0 to 100, which ModConfigImpl divides by 100.
     */
    @ConfigEntry.Gui.Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int durabilityPercentage = 0;

    @ConfigEntry.Gui.Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 32768)
    public int durabilityFlatBlocks = 1;

    @Override
    public void validatePostLoad() throws ValidationException {
        // The GUI bounds do not limit a hand-edited file, so values are clamped after loading,
        // e.g. 150 becomes 100 and -5 becomes 0.
        durabilityPercentage = Math.max(0, Math.min(100, durabilityPercentage));
        durabilityFlatBlocks = Math.max(0, Math.min(32768, durabilityFlatBlocks));
    }
}
