/*
 * Defines the NeoForge config spec behind the common accessors. A static block pushes one section,
 * defines four range-checked or boolean values under it and pops it. The spec is then built from
 * the same builder. Each getter reads the stored value object at call time, so callers get the
 * currently loaded setting.
 */
package net.galravex.ultimineunchained.config.neoforge;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfigImpl {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    private static final ModConfigSpec.DoubleValue DURABILITY_PERCENTAGE;
    private static final ModConfigSpec.IntValue DURABILITY_FLAT_BLOCKS;
    private static final ModConfigSpec.BooleanValue ALLOW_HARDER_BLOCKS;
    private static final ModConfigSpec.IntValue DURABILITY_CAP_PERCENT;

    static {
        // Every define between this push and the pop below lands in the ultimine_unchained section
        // of the config.
        BUILDER.push("ultimine_unchained");

        // The default of 0.0 means a fresh config uses the flat cost, not the percentage.
        DURABILITY_PERCENTAGE = BUILDER
            .comment(
                "Fraction of blocks broken that counts toward tool durability (0.0 to 1.0).",
                "Example: 0.5 with 64 blocks broken = 32 blocks worth of durability damage.",
                "Set to 0.0 to use durability_flat_blocks instead."
            )
            .defineInRange("durability_percentage", 0.0, 0.0, 1.0);

        // Allowed range is 0 to 32768; 0 makes a flat-mode operation cost no durability at all.
        DURABILITY_FLAT_BLOCKS = BUILDER
            .comment(
                "Flat durability cost per ultimine operation, in block-break equivalents.",
                "Used only when durability_percentage is 0.0.",
                "Default of 1 means the entire operation costs the same as breaking a single block."
            )
            .defineInRange("durability_flat_blocks", 1, 0, 32768);

        ALLOW_HARDER_BLOCKS = BUILDER
            .comment(
                "When true, suppresses the check that skips blocks harder than the first targeted block.",
                "Indestructible blocks (destroy speed < 0) are still always skipped."
            )
            .define("allow_harder_blocks", true);

        // A value of 0 gives a cap of zero, so no operation damages the tool.
        DURABILITY_CAP_PERCENT = BUILDER
            .comment(
                "Maximum percentage of max durability that can be consumed per ultimine operation (0 to 100).",
                "Example: 25 with a tool of max durability 2000 caps consumption at 500 damage per operation."
            )
            .defineInRange("durability_cap_percent", 25, 0, 100);

        BUILDER.pop();
    }

    /**
     * Static initializers run in text order, so this build happens after the static block has
     * defined every value; placed above that block, it would build a spec without them.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    public static double getDurabilityPercentage() {
        return DURABILITY_PERCENTAGE.get();
    }

    public static int getDurabilityFlatBlocks() {
        return DURABILITY_FLAT_BLOCKS.get();
    }

    public static boolean getAllowHarderBlocks() {
        return ALLOW_HARDER_BLOCKS.get();
    }

    public static int getDurabilityCapPercent() {
        return DURABILITY_CAP_PERCENT.get();
    }
}
