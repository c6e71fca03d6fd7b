package net.galravex.ultimineunchained;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.neoforged.fml.loading.Launcher;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UltimineUnchainedTest {
    @TempDir
    Path dir;

    /**
     * Set by each run and read by assertConfigHolds, so a check sees the file of the latest run.
     */
    private Path config;

    /** Starts the launcher on a new world whose server config holds {@code settings}, and returns what it prints. */
    private String run(String settings, String args) throws Exception {
        Path world = Files.createTempDirectory(dir, "world");
        // Must match the path ModContainer.loadConfigs builds from the mod id and the lower-cased
        // SERVER type.
        config = world.resolve("serverconfig/ultimineunchained-server.toml");
        if (settings != null) {
            Files.createDirectories(config.getParent());
            Files.writeString(config, "[ultimine_unchained]\n" + settings);
        }
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Launcher.main((world + " " + args).trim().split(" "));
        } finally {
            System.setOut(out);
        }
        return printed.toString().trim();
    }

    private void assertConfigHolds(String... lines) throws Exception {
        String written = Files.readString(config);
        for (String line : lines) {
            assertTrue(written.contains(line), written);
        }
    }

    @Test
    void startWritesTheServerConfigAndCorrectsBadValues() throws Exception {
        run(null, "");
        assertConfigHolds("#Set to 0.0 to use durability_flat_blocks instead.", "durability_percentage = 0.0",
            "durability_flat_blocks = 1", "allow_harder_blocks = true", "durability_cap_percent = 25");

        // 7.5 and -3 are clamped to the ends of their ranges, and a string where a boolean belongs
        // falls back to the default true.
        run("durability_percentage = 7.5\ndurability_cap_percent = -3\nallow_harder_blocks = \"no\"\n", "");
        assertConfigHolds("durability_percentage = 1.0", "durability_cap_percent = 0", "allow_harder_blocks = true");
    }

    @Test
    void harderBlocksBreakOnlyWhenAllowed() throws Exception {
        String blocks = "survival 250:0:0 1.5:0 3:0 -1:0";
        // Expects the speed-3 block, harder than the first, to break by default while the -1 block
        // stays; with the setting off, both stay.
        assertEquals("Blocks left: 1, tool damage: 1 of 250", run(null, blocks));
        assertEquals("Blocks left: 2, tool damage: 1 of 250", run("allow_harder_blocks = false\n", blocks));
    }

    @Test
    void anOperationCostsTheToolOnce() throws Exception {
        assertEquals("Blocks left: 0, tool damage: 5 of 250",
            run("durability_flat_blocks = 5\n", "survival 250:0:0" + " 1:0".repeat(10)));
        // Half of 5 blocks is 2.5, which is expected as 3 damage.
        assertEquals("Blocks left: 0, tool damage: 3 of 250",
            run("durability_percentage = 0.5\n", "survival 250:0:0" + " 1:0".repeat(5)));
        // 20 blocks at 100% would cost 20, but the default 25% cap of a 40-damage tool holds it to
        // 10.
        assertEquals("Blocks left: 0, tool damage: 10 of 40",
            run("durability_percentage = 1.0\n", "survival 40:0:0" + " 1:0".repeat(20)));
        // With the cap at 100%, 10 blocks on a 4-damage tool are expected to cost 3, one short of
        // the maximum.
        assertEquals("Blocks left: 0, tool damage: 3 of 4",
            run("durability_percentage = 1.0\ndurability_cap_percent = 100\n", "survival 4:0:0" + " 1:0".repeat(10)));

        String unbreaking = run("durability_percentage = 1.0\n", "survival 1000:0:3" + " 1:0".repeat(100));
        int damage = Integer.parseInt(unbreaking.replaceAll(".*damage: (\\d+) .*", "$1"));
        // Unbreaking III with the player's seeded random must spare some of the damage, but not
        // all of it.
        assertTrue(damage > 0 && damage < 100, unbreaking);
    }

    @Test
    void creativeEmptyHandUndamageableItemAndPlainBreakAreLeftToTheGame() throws Exception {
        String flat = "durability_flat_blocks = 5\n";
        assertEquals("Blocks left: 0, tool damage: 0 of 250", run(flat, "creative 250:0:0 1:0 1:0"));
        assertEquals("Blocks left: 0, tool damage: 0 of 0", run(flat, "survival hand 1:0 1:0"));
        assertEquals("Blocks left: 0, tool damage: 0 of 0", run(flat, "survival 0:2:0 1:0 1:0"));
        // With only one block, FTBUltimine passes, and the game's own break costs 1.
        assertEquals("Blocks left: 0, tool damage: 1 of 250", run(flat, "survival 250:0:0 1:0"));
    }

    @Test
    void blocksThatNeedABetterToolAreNotBrokenNorCounted() throws Exception {
        // The tier 1 tool leaves both tier 2 blocks, and at 100% only the 2 blocks that break are
        // charged.
        assertEquals("Blocks left: 2, tool damage: 2 of 250",
            run("durability_percentage = 1.0\n", "survival 250:1:0 1:1 1:2 1:0 1:2"));
    }
}
