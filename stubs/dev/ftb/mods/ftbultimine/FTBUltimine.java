package dev.ftb.mods.ftbultimine;

import dev.architectury.event.EventResult;
import dev.architectury.utils.value.IntValue;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for FTB Ultimine's main class: its break handler, which breaks the level's blocks as one operation. */
public class FTBUltimine {
    public static final FTBUltimine instance = new FTBUltimine();

    private boolean isBreakingBlock;

    public EventResult blockBroken(Level level, BlockPos pos, BlockState state, ServerPlayer player, IntValue xp) {
        if (isBreakingBlock || level.positions().size() == 1) {
            return EventResult.pass();
        }
        // Blocks harder than the first one, and indestructible ones, are skipped.
        float baseSpeed = state.destroySpeed();
        isBreakingBlock = true;
        // Every block of the level is taken here; FTB Ultimine gathers a shape around pos instead.
        for (BlockPos other : level.positions()) {
            BlockState otherState = level.getBlockState(other);
            if (otherState.destroySpeed() >= 0 && otherState.destroySpeed() <= baseSpeed) {
                player.breakBlock(level, other);
            }
        }
        isBreakingBlock = false;
        return EventResult.interruptFalse();
    }
}
