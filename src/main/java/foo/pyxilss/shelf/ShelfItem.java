/*
 * Describes how one kind of shelved item is drawn: a base texture name, an optional item tag and
 * an ordered list of overlay layers. The tag and layer methods return this so calls can be
 * chained. The renderer draws layers in the order they were added.
 */
package foo.pyxilss.shelf;

import foo.pyxilss.providers.ResourceProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ShelfItem {

    /**
     * The index is the slot number: top row from left to right, then bottom row.
     */
    protected static final String[] slotNames = {"slot_top_left", "slot_top_mid", "slot_top_right", "slot_bottom_left", "slot_bottom_mid", "slot_bottom_right"};

    private final String textureName;
    private TagKey<Item> tag;
    private final List<ShelfItemLayer> layers = new ArrayList<>();

    public ShelfItem(String textureName) {
        this.textureName = textureName;
    }

    public ShelfItem tag(TagKey<Item> tag) {
        this.tag = tag;
        return this;
    }

    public ShelfItem layer(ShelfItemLayer layer) {
        layers.add(layer);
        return this;
    }

    public ShelfItem layer(String textureName) {
        layers.add(new ShelfItemLayer(textureName));
        return this;
    }

    public ShelfItem layer(String textureName, boolean hasGlint) {
        layers.add(new ShelfItemLayer(textureName, hasGlint));
        return this;
    }

    /**
     * Layers added with a tint id never get glint.
     */
    public ShelfItem layer(String textureName, int tintId) {
        layers.add(new ShelfItemLayer(textureName, false, tintId));
        return this;
    }

    public boolean hasTag() {
        return tag != null;
    }

    public TagKey<Item> getTag() {
        return tag;
    }

    public String getTextureName() {
        return textureName;
    }

    /**
     * For texture "book" and slot 4 this gives shelved:shelf/book/slot_bottom_mid. The assert is
     * checked only when assertions are enabled; otherwise a bad slot fails with
     * ArrayIndexOutOfBoundsException.
     */
    public ResourceLocation getModelLocation(int slot) {
        assert slot >= 0 && slot < 6;
        return ResourceProvider.getModelLocation(textureName).withSuffix(slotNames[slot]);
    }

    /**
     * Callers get a read-only view, but layers added later through layer() still show up in it.
     */
    public List<ShelfItemLayer> getLayers() {
        return Collections.unmodifiableList(layers);
    }

}
