/*
 * One overlay of a shelf item: its texture name, a per-stack glint test and the tint id passed to
 * TintProvider.
 */
package foo.pyxilss.shelf;

import foo.pyxilss.providers.ResourceProvider;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class ShelfItemLayer {

    private final String textureName;
    private final Function<ItemStack, Boolean> glint;
    private final int tintId;

    public ShelfItemLayer(String textureName, Function<ItemStack, Boolean> hasGlint, int tintId) {
        this.textureName = textureName;
        this.glint = hasGlint;
        this.tintId = tintId;
    }

    /**
     * Wraps the fixed flag in a function that ignores the stack.
     */
    public ShelfItemLayer(String textureName, boolean hasGlint, int tintId) {
        this(textureName, item -> hasGlint, tintId);
    }

    /**
     * These shorter constructors default the tint id to 1.
     */
    public ShelfItemLayer(String textureName, boolean hasGlint) {
        this(textureName, hasGlint, 1);
    }

    public ShelfItemLayer(String textureName) {
        this(textureName, false, 1);
    }

    public String getTextureName() {
        return textureName;
    }

    public ResourceLocation getModelLocation(int slot) {
        assert slot >= 0 && slot < 6;
        // Uses ShelfItem's slot names, so layer paths have the same shape as base-model paths.
        return ResourceProvider.getModelLocation(textureName).withSuffix(ShelfItem.slotNames[slot]);
    }

    /**
     * The function's Boolean is unboxed here, so a null result throws NullPointerException.
     */
    public boolean hasGlint(ItemStack item) {
        return glint.apply(item);
    }

    public int getTintId() {
        return tintId;
    }

}
