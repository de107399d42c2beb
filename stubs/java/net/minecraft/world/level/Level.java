// Stand-in for Minecraft 1.21.1's Level: sky light 15, block light 0 unless the host sets it.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class Level {

    private final Map<BlockPos, Integer> blockLight = new HashMap<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public void setBlockLight(BlockPos pos, int light) {
        blockLight.put(pos, light);
    }

    public int getBrightness(LightLayer layer, BlockPos pos) {
        return layer == LightLayer.SKY ? 15 : blockLight.getOrDefault(pos, 0);
    }

    /**
     * Flags are ignored and no updates run. The game's setBlock can return false.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }
}
