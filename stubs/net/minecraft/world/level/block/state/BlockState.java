package net.minecraft.world.level.block.state;

/** Stand-in for Minecraft's BlockState: how long a block takes to break, and the tool tier its drops need (0 for none). */
public record BlockState(float destroySpeed, int tier) {
    public boolean requiresCorrectToolForDrops() {
        return tier > 0;
    }
}
