// Stand-in for Minecraft 1.21.1's ItemStack: tags come from the tag files on the class path.
package net.minecraft.world.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public final class ItemStack {

    public static final ItemStack EMPTY = new ItemStack(null);

    private static final Map<ResourceLocation, Set<ResourceLocation>> tagContents = new HashMap<>();

    private final Item item;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(Item item) {
        this.item = item;
    }

    /**
     * Only a null item is empty here. The game also counts air and a count below one as empty.
     */
    public boolean isEmpty() {
        return item == null;
    }

    public Item getItem() {
        return item;
    }

    public boolean is(Item other) {
        return item == other;
    }

    public boolean is(TagKey<Item> tag) {
        return !isEmpty() && itemsOf(tag.location()).contains(BuiltInRegistries.ITEM.getKey(item));
    }

    @SuppressWarnings("unchecked")
    public Stream<TagKey<Item>> getTags() {
        return TagKey.created().map(key -> (TagKey<Item>) key).filter(this::is);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        return (T) components.get(type);
    }

    public <T> void set(DataComponentType<T> type, T value) {
        components.put(type, value);
    }

    /**
     * Tags are read on first use from every copy of the file on the class path. Unlike the game,
     * the "required" flag is ignored, and a tag cycle yields a partial set instead of an error.
     */
    private static synchronized Set<ResourceLocation> itemsOf(ResourceLocation tag) {
        Set<ResourceLocation> items = tagContents.get(tag);
        if (items != null) {
            return items;
        }
        items = new HashSet<>();
        tagContents.put(tag, items);
        String file = "data/" + tag.getNamespace() + "/tags/item/" + tag.getPath() + ".json";
        try {
            for (URL url : Collections.list(ItemStack.class.getClassLoader().getResources(file))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    for (JsonElement entry : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                        String id = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString() : entry.getAsString();
                        if (id.startsWith("#")) {
                            items.addAll(itemsOf(ResourceLocation.parse(id.substring(1))));
                        } else {
                            items.add(ResourceLocation.parse(id));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return items;
    }
}
