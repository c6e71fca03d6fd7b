package net.minecraft.server.level;

import java.util.Random;

import dev.architectury.utils.value.IntValue;
import dev.ftb.mods.ftbultimine.FTBUltimine;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's ServerPlayer: its game mode, its main-hand item, its random, and its block break. */
public class ServerPlayer {
    private final boolean creative;
    private final ItemStack mainHand;
    /**
     * Seeded with 0, so runs repeat; a game entity's random is not fixed.
     */
    private final Random random = new Random(0);

    public ServerPlayer(boolean creative, ItemStack mainHand) {
        this.creative = creative;
        this.mainHand = mainHand;
    }

    public boolean isCreative() { return creative; }
    public ItemStack getMainHandItem() { return mainHand; }
    public Random getRandom() { return random; }

    /** Fires the break event; unless it answers false, the block goes and a survival player's tool takes 1 damage. */
    public boolean breakBlock(Level level, BlockPos pos) {
        if (FTBUltimine.instance.blockBroken(level, pos, level.getBlockState(pos), this, new IntValue()).isFalse()) {
            return false;
        }
        level.removeBlock(pos);
        if (!creative && mainHand.isDamageableItem()) {
            mainHand.setDamageValue(mainHand.getDamageValue() + 1);
        }
        return true;
    }
}
