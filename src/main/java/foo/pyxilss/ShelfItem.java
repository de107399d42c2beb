/*
 * Immutable description of how one kind of shelved item is drawn: a base texture name, an optional
 * item tag, an overlay texture name and a glint flag. The shorter constructors chain into the
 * four-argument one and default to no tag, an empty overlay and no glint. hasOverlay reads an
 * empty overlay string as "no overlay".
 */
package foo.pyxilss;

import java.util.Optional;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

import org.jetbrains.annotations.Nullable;

public class ShelfItem {
    private final String textureName;
    private final Optional<TagKey<Item>> tag;
    private final String overlayTexture;
    private final boolean hasGlint;
    public ShelfItem(String texture) {
        this(texture, null);
    }
    public ShelfItem(String texture, TagKey<Item> tag) {
        this(texture, tag, "");
    }
    public ShelfItem(String texture, TagKey<Item> tag, String overlay) {
        this(texture, tag, overlay, false);
    }
    public ShelfItem(String texture, TagKey<Item> tag, String overlay, boolean glint) {
        this.textureName = texture;
        // A null tag becomes an empty Optional, so hasTag returns false and getTag returns null.
        this.tag = Optional.ofNullable(tag);
        this.overlayTexture = overlay;
        this.hasGlint = glint;
    }
    public String getTextureName() { return this.textureName; }
    public boolean hasTag() { return this.tag.isPresent(); }
    @Nullable
    public TagKey<Item> getTag() { return this.tag.orElse(null); }
    public boolean hasOverlay() { return !this.overlayTexture.equals(""); }
    public boolean hasGlint() { return this.hasGlint; }
    public String getOverlayName() { return this.overlayTexture; }
}
