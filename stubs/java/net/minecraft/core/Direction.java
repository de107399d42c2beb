// Stand-in for Minecraft 1.21.1's Direction (the horizontal ones).
package net.minecraft.core;

import java.util.Locale;

public enum Direction {
    NORTH(0, -1), SOUTH(0, 1), WEST(-1, 0), EAST(1, 0);

    private final BlockPos normal;

    Direction(int x, int z) {
        this.normal = new BlockPos(x, 0, z);
    }

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }

    /**
     * Returns a BlockPos here; Minecraft's getNormal returns a Vec3i.
     */
    public BlockPos getNormal() {
        return normal;
    }
}
