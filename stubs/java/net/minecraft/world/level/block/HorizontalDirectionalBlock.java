// Stand-in for Minecraft 1.21.1's HorizontalDirectionalBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.Property;

public class HorizontalDirectionalBlock extends Block {
    /**
     * A plain Property, without Minecraft's four allowed horizontal values.
     */
    public static final Property<Direction> FACING = new Property<>("facing");
}
