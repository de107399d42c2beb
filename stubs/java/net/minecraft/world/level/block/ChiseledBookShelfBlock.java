// Stand-in for Minecraft 1.21.1's ChiseledBookShelfBlock: only the target of ChiseledBookShelfBlockMixin.
package net.minecraft.world.level.block;

public class ChiseledBookShelfBlock extends Block {
}
