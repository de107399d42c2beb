/*
 * Declares the item tag keys that the shelf registry and the tint filters match stacks against.
 * Each key is built in the mod's own namespace, so tag data decides which items belong to it. Most
 * paths sit under "shelf/", the supplementaries group sits under "supplementaries/", and one key
 * points into the supplementaries namespace instead.
 */
package foo.pyxilss;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ShelvedItemTags {
    /**
     * Creates an item-registry tag key named shelved:<path>; for example, bind("shelf/book") gives
     * shelved:shelf/book.
     */
    private static TagKey<Item> bind(String pPath) {
        return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(Shelved.MOD_ID, pPath));
    }

    public static final TagKey<Item> SHELVABLE = bind("shelvable");

    public static final TagKey<Item> SHELF_BOOK = bind("shelf/book");
    public static final TagKey<Item> SHELF_BOOK_AND_QUILL = bind("shelf/book_and_quill");
    public static final TagKey<Item> SHELF_ENCHANTED_BOOK = bind("shelf/enchanted_book");

    public static final TagKey<Item> SHELF_CREEPER_HEAD = bind("shelf/creeper_head");
    public static final TagKey<Item> SHELF_SKELETON_SKULL = bind("shelf/skeleton_skull");
    public static final TagKey<Item> SHELF_WITHER_SKULL = bind("shelf/wither_skull");
    public static final TagKey<Item> SHELF_ZOMBIE_HEAD = bind("shelf/zombie_head");

    public static final TagKey<Item> SHELF_BOTTLE = bind("shelf/bottle");
    public static final TagKey<Item> SHELF_POTION = bind("shelf/potion");
    public static final TagKey<Item> SHELF_SPLASH_POTION = bind("shelf/splash_potion");
    public static final TagKey<Item> SHELF_LINGERING_POTION = bind("shelf/lingering_potion");
    public static final TagKey<Item> SHELF_XP_BOTTLE = bind("shelf/xp_bottle");

    public static final TagKey<Item> SHELF_ENDER_PEARL = bind("shelf/ender_pearl");
    public static final TagKey<Item> SHELF_EYE_OF_ENDER = bind("shelf/eye_of_ender");

    /**
     * ShelvedRegistrar uses this key only to choose which stacks get the potion-colour tint, apart
     * from the three shelf potion keys that choose the shelf item.
     */
    public static final TagKey<Item> POTIONS = bind("potions");

    /**
     * Despite the "shelf/" path, this key serves both as the lantern shelf item's tag and as the
     * filter for the lantern tint and its light colours.
     */
    public static final TagKey<Item> LANTERNS = bind("shelf/lanterns");

    // Supplementaries
    public static final TagKey<Item> HOURGLASS = bind("supplementaries/hourglass");
    public static final TagKey<Item> BOMBS = bind("supplementaries/bombs");
    public static final TagKey<Item> GLOBE = bind("supplementaries/globe");
    public static final TagKey<Item> SEPIA_GLOBE = bind("supplementaries/sepia_globe");
    public static final TagKey<Item> ANTIQUE_INK = bind("supplementaries/antique_ink");
    /**
     * Built directly rather than through bind, so it names supplementaries:candle_holders, a tag
     * in that mod's namespace, not one under shelved.
     */
    public static final TagKey<Item> CANDLE_HOLDERS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("supplementaries", "candle_holders"));
    public static final TagKey<Item> GOBLET = bind("supplementaries/goblet");
}
