/*
 * Holds the shared registry of shelf item kinds and maps an item stack to one of them. init fills
 * the registry through ShelvedRegistrar, and adds the optional set only when the supplementaries
 * mod is loaded. Until init runs, a non-empty stack finds nothing, while an empty stack still gets
 * the empty kind. Lookup tries the stack's tags in order and, for each tag, scans the registry in
 * registration order, so the first match wins at both levels.
 */
package foo.pyxilss;

import dev.architectury.platform.Platform;

import foo.pyxilss.shelf.ShelfItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Optional;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Shelved {
    public static final String MOD_ID = "shelved";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Block state property holding a light value in the range 0 to 15.
     */
    public static IntegerProperty LIGHT_LEVEL = IntegerProperty.create("light", 0, 15);

    /**
     * Registration order matters here: getShelfItemFromTag returns the first entry whose tag
     * equals the query, so a later entry with the same tag is never returned.
     */
    private static final ArrayList<ShelfItem> shelfItems = new ArrayList<>();

    public static void init() {
        ShelvedRegistrar.registerShelved();

        if (Platform.isModLoaded("supplementaries")) {
            ShelvedRegistrar.registerSupplementaries();
        }
    }

    /**
     * Shared instances; getShelfItem returns emptyShelfItem for an empty stack without consulting
     * any tags.
     */
    public static final ShelfItem emptyShelfItem = new ShelfItem("empty");
    public static final ShelfItem unknownShelfItem = new ShelfItem("unknown");

    public static void registerShelfItem(ShelfItem item) {
        shelfItems.add(item);
    }

    public static Optional<ShelfItem> getShelfItemFromTag(TagKey<Item> tag) {
        for (ShelfItem item : shelfItems) {
            if (!item.hasTag()) {
                continue;
            }

            if (!item.getTag().equals(tag)) {
                continue;
            }

            return Optional.of(item);
        }

        return Optional.empty();
    }

    public static Optional<ShelfItem> getShelfItem(ItemStack item) {
        if (item.isEmpty()) {
            return Optional.of(emptyShelfItem);
        }

        // Tags are tried in the order the stream yields them, so a stack carrying two registered
        // tags resolves to whichever tag comes first.
        for (TagKey<Item> tag : item.getTags().toList()) {
            Optional<ShelfItem> shelfItem = getShelfItemFromTag(tag);
            if (shelfItem.isPresent()) {
                return shelfItem;
            }
        }

        // No tag on the stack matched any registered entry.
        return Optional.empty();
    }

    public static Collection<ShelfItem> getShelfItems() {
        // ArrayList.clone makes a shallow copy, so callers cannot add or remove registry entries,
        // but they share the ShelfItem objects themselves.
        return (Collection<ShelfItem>)shelfItems.clone();
    }
}
