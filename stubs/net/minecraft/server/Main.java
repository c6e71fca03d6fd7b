package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Path;

import net.galravex.ultimineunchained.UltimineUnchained;
import net.galravex.ultimineunchained.neoforge.UltimineUnchainedNeoForge;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;

/**
 * Stand-in for the game's part of a NeoForge server: it constructs the mod and loads its config for a world,
 * then, given a game mode, a tool and blocks (see the README), has the player break the first block.
 */
public class Main {
    /**
     * Unlike the game's Main, this starts no server: args are world, mode, tool
     * (max:tier:unbreaking or hand), then speed:tier blocks along x.
     */
    public static void main(String[] args) throws IOException {
        ModContainer container = new ModContainer(UltimineUnchained.MOD_ID);
        new UltimineUnchainedNeoForge(BusBuilder.builder().build(), container);
        container.loadConfigs(Path.of(args[0]));
        if (args.length < 4) {
            return;
        }

        ItemStack tool = ItemStack.EMPTY;
        if (!args[2].equals("hand")) {
            String[] parts = args[2].split(":");
            tool = new ItemStack(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
            tool.enchant(Enchantments.UNBREAKING, Integer.parseInt(parts[2]));
        }
        ServerPlayer player = new ServerPlayer(args[1].equals("creative"), tool);
        Level level = new Level();
        for (int i = 3; i < args.length; i++) {
            String[] parts = args[i].split(":");
            level.setBlock(new BlockPos(i - 3, 0, 0), new BlockState(Float.parseFloat(parts[0]), Integer.parseInt(parts[1])));
        }

        player.breakBlock(level, new BlockPos(0, 0, 0));
        System.out.println("Blocks left: " + level.positions().size()
            + ", tool damage: " + tool.getDamageValue() + " of " + tool.getMaxDamage());
    }
}
