// Stand-in for Minecraft 1.21.1's PotionContents: carries the potion's colour.
package net.minecraft.world.item.alchemy;

public record PotionContents(int color) {

    public int getColor() {
        return color;
    }
}
