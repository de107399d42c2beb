/*
 * Fills the shared registries at startup. Each method first maps texture names to resource
 * locations, then registers shelf item kinds keyed by item tag, then adds tint filters that pick
 * an RGB colour from a tuple holding the stack and a number. Shelf items and layers name textures
 * registered here, such as "potion_overlay". registerShelved also adds one emitter filter.
 * Shelved.init calls registerShelved on every start and calls registerSupplementaries only when
 * that mod is loaded; registerSupplementaries reuses the same colour table for candle holders.
 */
package foo.pyxilss;

import foo.pyxilss.providers.EmissiveProvider;
import foo.pyxilss.providers.ResourceProvider;
import foo.pyxilss.providers.TintProvider;
import foo.pyxilss.shelf.ShelfItem;
import foo.pyxilss.shelf.ShelfItemLayer;

import java.util.Optional;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.FastColor;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;

import org.joml.Vector3f;

public class ShelvedRegistrar {

    /**
     * Same value as Shelved.MOD_ID, so the textures below live in the shelved namespace alongside
     * the tag keys.
     */
    private static final String MOD_ID = "shelved";

    /**
     * Maps a dye colour name to an RGB tint, each channel between 0 and 1. Callers pass what
     * remains of a registry id after stripping a prefix and suffix, so an undyed name and any
     * unlisted name fall to the default warm colour.
     */
    private static Vector3f getCandleColor(String color) {
        switch (color) {
            case "orange" -> {
                return new Vector3f(0.970f, 0.50f, 0.110f);
            }
            case "magenta" -> {
                return new Vector3f(0.780f, 0.310f, 0.740f);
            }
            case "light_blue" -> {
                return new Vector3f(0.220f, 0.700f, 0.850f);
            }
            case "yellow" -> {
                return new Vector3f(1.00f, 0.850f, 0.240f);
            }
            case "lime" -> {
                return new Vector3f(0.50f, 0.780f, 0.120f);
            }
            case "pink" -> {
                return new Vector3f(0.95f, 0.550f, 0.660f);
            }
            case "gray" -> {
                return new Vector3f(0.280f, 0.310f, 0.320f);
            }
            case "light_gray" -> {
                return new Vector3f(0.620f, 0.620f, 0.590f);
            }
            case "cyan" -> {
                return new Vector3f(0.080f, 0.610f, 0.610f);
            }
            case "purple" -> {
                return new Vector3f(0.540f, 0.200f, 0.720f);
            }
            case "blue" -> {
                return new Vector3f(0.240f, 0.260f, 0.660f);
            }
            case "brown" -> {
                return new Vector3f(0.51f, 0.330f, 0.190f);
            }
            case "green" -> {
                return new Vector3f(0.370f, 0.490f, 0.080f);
            }
            case "red" -> {
                return new Vector3f(0.690f, 0.180f, 0.150f);
            }
            case "black" -> {
                return new Vector3f(0.110f, 0.110f, 0.130f);
            }
            case "white" -> {
                // The single-argument Vector3f constructor sets all three components, giving white
                // (1, 1, 1).
                return new Vector3f(1.00f);
            }
            // Reached for an undyed candle or candle holder, and for any name not matched above.
            default -> {
                return new Vector3f(0.98f, 0.880f, 0.660f);
            }
        }
    }

    protected static void registerShelved() {
        // Register textures used in this mod.
        ResourceProvider.registerTexture("empty", ResourceLocation.withDefaultNamespace("block/chiseled_bookshelf_empty"));
        ResourceProvider.registerTexture("unknown", ResourceLocation.fromNamespaceAndPath(MOD_ID, "shelf/unknown"));
        ResourceProvider.registerTexture("book", ResourceLocation.fromNamespaceAndPath(MOD_ID, "shelf/book"));
        ResourceProvider.registerTexture("book_and_quill", ResourceLocation.fromNamespaceAndPath(MOD_ID, "shelf/book_and_quill"));
        ResourceProvider.registerTexture("enchanted_book", ResourceLocation.fromNamespaceAndPath(MOD_ID, "overlay/enchanted_book"));
        ResourceProvider.registerTexture("creeper_head", ResourceLocation.fromNamespaceAndPath(MOD_ID, "shelf/creeper_head"));
        ResourceProvider.registerTexture("skeleton_skull", ResourceLocation.fromNamespaceAndPath(MOD_ID, "shelf/skeleton_skull"));
        ResourceProvider.registerTexture("wither_skull", ResourceLocation.fromNamespaceAndPath(MOD_ID, "shelf/wither_skull"));
        ResourceProvider.registerTexture("zombie_head", ResourceLocation.fromNamespaceAndPath(MOD_ID, "shelf/zombie_head"));
        ResourceProvider.registerTexture("bottle", ResourceLocation.fromNamespaceAndPath(MOD_ID, "shelf/bottle"));
        ResourceProvider.registerTexture("potion_overlay", ResourceLocation.fromNamespaceAndPath(MOD_ID, "overlay/potion"));
        ResourceProvider.registerTexture("potion", ResourceLocation.fromNamespaceAndPath(MOD_ID, "shelf/potion"));
        ResourceProvider.registerTexture("splash_potion", ResourceLocation.fromNamespaceAndPath(MOD_ID, "shelf/splash_potion"));
        ResourceProvider.registerTexture("lingering_potion", ResourceLocation.fromNamespaceAndPath(MOD_ID, "shelf/lingering_potion"));
        ResourceProvider.registerTexture("xp_bottle", ResourceLocation.fromNamespaceAndPath(MOD_ID, "overlay/xp_bottle"));
        ResourceProvider.registerTexture("ender_pearl", ResourceLocation.fromNamespaceAndPath(MOD_ID, "shelf/ender_pearl"));
        ResourceProvider.registerTexture("eye_of_ender", ResourceLocation.fromNamespaceAndPath(MOD_ID, "shelf/eye_of_ender"));
        ResourceProvider.registerTexture("candle", ResourceLocation.fromNamespaceAndPath(MOD_ID, "shelf/candle"));
        ResourceProvider.registerTexture("candle_overlay", ResourceLocation.fromNamespaceAndPath(MOD_ID, "overlay/candle"));
        ResourceProvider.registerTexture("lantern_metal", ResourceLocation.fromNamespaceAndPath(MOD_ID, "overlay/lantern_metal"));
        ResourceProvider.registerTexture("lantern_light", ResourceLocation.fromNamespaceAndPath(MOD_ID, "overlay/lantern_light"));

        // Register items that can be put on shelves.
        Shelved.registerShelfItem(Shelved.emptyShelfItem);
        Shelved.registerShelfItem(Shelved.unknownShelfItem);

        Shelved.registerShelfItem(new ShelfItem("book").tag(ShelvedItemTags.SHELF_BOOK));
        Shelved.registerShelfItem(new ShelfItem("book_and_quill").tag(ShelvedItemTags.SHELF_BOOK_AND_QUILL));
        // Built on the "empty" texture name with an extra "enchanted_book" layer flagged true; the
        // xp bottle and lantern entries below follow the same pattern of a base name plus layers.
        Shelved.registerShelfItem(new ShelfItem("empty").tag(ShelvedItemTags.SHELF_ENCHANTED_BOOK).layer("enchanted_book", true));
        Shelved.registerShelfItem(new ShelfItem("creeper_head").tag(ShelvedItemTags.SHELF_CREEPER_HEAD));
        Shelved.registerShelfItem(new ShelfItem("skeleton_skull").tag(ShelvedItemTags.SHELF_SKELETON_SKULL));
        Shelved.registerShelfItem(new ShelfItem("wither_skull").tag(ShelvedItemTags.SHELF_WITHER_SKULL));
        Shelved.registerShelfItem(new ShelfItem("zombie_head").tag(ShelvedItemTags.SHELF_ZOMBIE_HEAD));
        Shelved.registerShelfItem(new ShelfItem("bottle").tag(ShelvedItemTags.SHELF_BOTTLE));
        // The three potion kinds share the potion_overlay layer and differ only in base texture
        // and tag.
        Shelved.registerShelfItem(new ShelfItem("potion").tag(ShelvedItemTags.SHELF_POTION).layer("potion_overlay"));
        Shelved.registerShelfItem(new ShelfItem("splash_potion").tag(ShelvedItemTags.SHELF_SPLASH_POTION).layer("potion_overlay"));
        Shelved.registerShelfItem(new ShelfItem("lingering_potion").tag(ShelvedItemTags.SHELF_LINGERING_POTION).layer("potion_overlay"));
        Shelved.registerShelfItem(new ShelfItem("empty").tag(ShelvedItemTags.SHELF_XP_BOTTLE).layer("xp_bottle", true));
        Shelved.registerShelfItem(new ShelfItem("ender_pearl").tag(ShelvedItemTags.SHELF_ENDER_PEARL));
        Shelved.registerShelfItem(new ShelfItem("eye_of_ender").tag(ShelvedItemTags.SHELF_EYE_OF_ENDER));
        // Uses the game's own candles tag instead of a shelved key, so every candle colour maps to
        // this one entry and the candle tint filter below tells them apart.
        Shelved.registerShelfItem(new ShelfItem("candle").tag(ItemTags.CANDLES).layer("candle_overlay"));
        // Two layers, numbered 1 and 2; the lantern tint below compares its second tuple value
        // against 1, the number given to lantern_metal.
        Shelved.registerShelfItem(new ShelfItem("empty").tag(ShelvedItemTags.LANTERNS).layer("lantern_metal", 1).layer("lantern_light", 2));

        // Register tint filters.
        TintProvider.registerTint(
            item -> { return item.is(ShelvedItemTags.POTIONS); },
            tuple -> {
                // Reads the potion contents component from the stack in the tuple's first slot and
                // takes its packed ARGB colour.
                PotionContents contents = tuple.getA().get(DataComponents.POTION_CONTENTS);
                int color = contents.getColor();
                // Each 8-bit channel is scaled to the range 0 to 1 and alpha is dropped; a red
                // channel of 255 gives 1.0, and one of 51 gives 0.2.
                return new Vector3f(FastColor.ARGB32.red(color) / 255f, FastColor.ARGB32.green(color) / 255f, FastColor.ARGB32.blue(color) / 255f);
            }
        );

        TintProvider.registerTint(
            item -> { return item.is(ItemTags.CANDLES); },
            tuple -> {
                // Derives the colour name from the registry id: minecraft:red_candle becomes
                // red_candle, then red, giving (0.69, 0.18, 0.15); minecraft:candle becomes candle
                // and takes the default.
                String color = BuiltInRegistries.ITEM.getKey(tuple.getA().getItem()).toString();
                // Only the minecraft prefix is removed, so a candle in this tag from another
                // namespace keeps its prefix and falls to the default colour.
                color = color.replace("minecraft:", "");
                color = color.replace("_candle", "");

                return getCandleColor(color);
            }
        );

        TintProvider.registerTint(
            item -> { return item.is(ShelvedItemTags.LANTERNS); },
            tuple -> {
                // A second tuple value of 1 gets a fixed dark blue-grey whatever the lantern kind;
                // any other value picks a colour by item.
                if (tuple.getB() == 1) {
                    return new Vector3f(0.210f, 0.240f, 0.360f);
                }

                // Soul lanterns get pale cyan; every other lantern in the tag, including the plain
                // one, gets the warm default.
                if (tuple.getA().is(Items.SOUL_LANTERN)) {
                    return new Vector3f(0.570f, 0.920f, 1.00f);
                }

                return new Vector3f(1.00f, 0.80f, 0.440f);
            }
        );

        // Register emissive filters.
        EmissiveProvider.registerEmitter(
            item -> {
                // The emitter filter gives 3 for the plain lantern and 2 for the soul lantern;
                // every other stack gets an empty Optional from this filter.
                if (item.is(Items.LANTERN)) {
                    return Optional.of(3);
                }

                if (item.is(Items.SOUL_LANTERN)) {
                    return Optional.of(2);
                }

                return Optional.empty();
            }
        );
    }

    /**
     * These entries are appended after the base ones, so when a tag is shared, lookup finds the
     * base entry first.
     */
    protected static void registerSupplementaries() {
        // Register textures used in this mod.
        ResourceProvider.registerTexture("hourglass", ResourceLocation.fromNamespaceAndPath(MOD_ID, "shelf/hourglass"));
        ResourceProvider.registerTexture("bomb", ResourceLocation.fromNamespaceAndPath(MOD_ID, "shelf/bomb"));
        ResourceProvider.registerTexture("bomb_overlay", ResourceLocation.fromNamespaceAndPath(MOD_ID, "overlay/bomb"));
        ResourceProvider.registerTexture("globe", ResourceLocation.fromNamespaceAndPath(MOD_ID, "shelf/globe"));
        ResourceProvider.registerTexture("sepia_globe", ResourceLocation.fromNamespaceAndPath(MOD_ID, "shelf/sepia_globe"));
        ResourceProvider.registerTexture("antique_ink", ResourceLocation.fromNamespaceAndPath(MOD_ID, "shelf/antique_ink"));
        ResourceProvider.registerTexture("candle_holder", ResourceLocation.fromNamespaceAndPath(MOD_ID, "shelf/candle_holder"));
        ResourceProvider.registerTexture("candle_holder_overlay", ResourceLocation.fromNamespaceAndPath(MOD_ID, "overlay/candle_holder"));
        ResourceProvider.registerTexture("goblet", ResourceLocation.fromNamespaceAndPath(MOD_ID, "shelf/goblet"));

        // Register items that can be put on shelves.
        Shelved.registerShelfItem(new ShelfItem("hourglass").tag(ShelvedItemTags.HOURGLASS));
        // The bomb layer is a ShelfItemLayer whose predicate is true only for the stack with
        // registry id supplementaries:bomb_blue, paired with the number 1.
        Shelved.registerShelfItem(new ShelfItem("bomb").tag(ShelvedItemTags.BOMBS).layer(new ShelfItemLayer("bomb_overlay", (item) -> {
            return BuiltInRegistries.ITEM.getKey(item.getItem()).toString().equals("supplementaries:bomb_blue");
        }, 1)));
        Shelved.registerShelfItem(new ShelfItem("globe").tag(ShelvedItemTags.GLOBE));
        Shelved.registerShelfItem(new ShelfItem("sepia_globe").tag(ShelvedItemTags.SEPIA_GLOBE));
        Shelved.registerShelfItem(new ShelfItem("antique_ink").tag(ShelvedItemTags.ANTIQUE_INK));
        Shelved.registerShelfItem(new ShelfItem("candle_holder").tag(ShelvedItemTags.CANDLE_HOLDERS).layer("candle_holder_overlay"));
        Shelved.registerShelfItem(new ShelfItem("goblet").tag(ShelvedItemTags.GOBLET));

        // Register tint filters.
        TintProvider.registerTint(
            item -> { return item.is(ShelvedItemTags.BOMBS); },
            tuple -> {
                // Same id check as the bomb layer predicate: the blue bomb gets a light blue tint,
                // and every other bomb in the tag gets grey-blue.
                if (BuiltInRegistries.ITEM.getKey(tuple.getA().getItem()).toString().equals("supplementaries:bomb_blue")) {
                    return new Vector3f(0.45f, 0.58f, 0.95f);
                }

                return new Vector3f(0.46f, 0.49f, 0.60f);
            }
        );

        TintProvider.registerTint(
            item -> { return item.is(ShelvedItemTags.CANDLE_HOLDERS); },
            tuple -> {
                // supplementaries:candle_holder_red becomes red and reuses the candle table; the
                // undyed supplementaries:candle_holder has no trailing underscore, so the string
                // stays whole and takes the default.
                String color = BuiltInRegistries.ITEM.getKey(tuple.getA().getItem()).toString();
                color = color.replace("supplementaries:candle_holder_", "");

                return getCandleColor(color);
            }
        );
    }
}
