package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's Level: its blocks by position, and its registries. */
public class Level {
    private final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    private final RegistryAccess registryAccess = new RegistryAccess();

    public List<BlockPos> positions() { return new ArrayList<>(blocks.keySet()); }
    /**
     * An empty position gives null here, whereas Minecraft's Level returns an air block state.
     */
    public BlockState getBlockState(BlockPos pos) { return blocks.get(pos); }
    public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }
    public void removeBlock(BlockPos pos) { blocks.remove(pos); }
    public RegistryAccess registryAccess() { return registryAccess; }
}
