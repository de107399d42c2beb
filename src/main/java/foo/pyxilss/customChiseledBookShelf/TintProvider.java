/*
 * Chooses the RGB multiplier that the renderer applies to an overlay model, with each channel
 * between 0 and 1. It matches on the item's registry id string. Potions take their colour from
 * their potion contents, and each vanilla candle has a fixed tint. Any other item gets white.
 */
package foo.pyxilss.customChiseledBookShelf;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.FastColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;

import org.joml.Vector3f;

public class TintProvider {

    public static Vector3f getTint(ItemStack item) {
        switch(BuiltInRegistries.ITEM.getKey(item.getItem()).toString()) {
            case "minecraft:potion", "minecraft:splash_potion", "minecraft:lingering_potion" -> {
                PotionContents contents = item.get(DataComponents.POTION_CONTENTS);
                // getColor returns a packed ARGB int. Only the red, green and blue bytes are used
                // below, so alpha has no effect.
                int color = contents.getColor();
                // Each 0 to 255 channel is divided by 255. For example, red 255 becomes 1.0 and
                // 128 becomes about 0.502.
                return new Vector3f(FastColor.ARGB32.red(color) / 255f, FastColor.ARGB32.green(color) / 255f, FastColor.ARGB32.blue(color) / 255f);
            }
            // The plain candle and each dyed candle get a constant tint, written as fractions of
            // full intensity per channel.
            case "minecraft:candle" -> { return new Vector3f(0.98f, 0.88f, 0.66f); }
            case "minecraft:orange_candle" -> { return new Vector3f(0.97f, 0.50f, 0.11f); }
            case "minecraft:magenta_candle" -> { return new Vector3f(0.78f, 0.31f, 0.74f); }
            case "minecraft:light_blue_candle" -> { return new Vector3f(0.22f, 0.70f, 0.85f); }
            case "minecraft:yellow_candle" -> { return new Vector3f(1f, 0.85f, 0.24f); }
            case "minecraft:lime_candle" -> { return new Vector3f(0.5f, 0.78f, 0.12f); }
            case "minecraft:pink_candle" -> { return new Vector3f(0.95f, 0.55f, 0.66f); }
            case "minecraft:gray_candle" -> { return new Vector3f(0.28f, 0.31f, 0.32f); }
            case "minecraft:light_gray_candle" -> { return new Vector3f(0.62f, 0.62f, 0.59f); }
            case "minecraft:cyan_candle" -> { return new Vector3f(0.08f, 0.61f, 0.61f); }
            case "minecraft:purple_candle" -> { return new Vector3f(0.54f, 0.20f, 0.72f); }
            case "minecraft:blue_candle" -> { return new Vector3f(0.24f, 0.26f, 0.66f); }
            case "minecraft:brown_candle" -> { return new Vector3f(0.51f, 0.33f, 0.19f); }
            case "minecraft:green_candle" -> { return new Vector3f(0.37f, 0.49f, 0.08f); }
            case "minecraft:red_candle" -> { return new Vector3f(0.69f, 0.18f, 0.150f); }
            case "minecraft:black_candle" -> { return new Vector3f(0.11f, 0.11f, 0.13f); }
            // White multiplies every channel by 1, so the overlay texture keeps its own colours.
            default -> { return new Vector3f(1f, 1f, 1f); }
        }
    }
}
