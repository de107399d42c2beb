// Stand-in for Minecraft 1.21.1's BlockPos.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {

    public BlockPos offset(BlockPos offset) {
        return new BlockPos(x + offset.x, y + offset.y, z + offset.z);
    }
}
