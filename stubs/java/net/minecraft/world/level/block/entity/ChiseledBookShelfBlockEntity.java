// Stand-in for Minecraft 1.21.1's ChiseledBookShelfBlockEntity.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ChiseledBookShelfBlockEntity {

    private final ItemStack[] items = new ItemStack[6];
    private final BlockPos pos;
    private final BlockState state;
    private Level level;

    public ChiseledBookShelfBlockEntity(BlockPos pos, BlockState state) {
        this.pos = pos;
        this.state = state;
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }

    public BlockPos getBlockPos() {
        return pos;
    }

    public BlockState getBlockState() {
        return state;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    /**
     * Any stack is stored as given. The game's setItem also updates the state's slot-occupied
     * properties.
     */
    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }
}
