/*
 * Maps shelf texture names to model and texture resource locations. Model paths follow
 * shelved:shelf/<name>/<slot>. getModelLocations gathers every such path for all shelf items and
 * their layers so they can be registered as standalone models. Textures are kept in a name-keyed
 * map that registerTexture fills.
 */
package foo.pyxilss.providers;

import foo.pyxilss.Shelved;
import foo.pyxilss.shelf.ShelfItem;
import foo.pyxilss.shelf.ShelfItemLayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ResourceProvider {

    private static Map<String, ResourceLocation> textures = new HashMap<>();

    public static ResourceLocation getModelLocation(String folderName) {
        // The trailing slash lets callers append a slot name: "book" gives shelved:shelf/book/,
        // and withSuffix turns that into shelved:shelf/book/slot_top_left.
        return ResourceLocation.fromNamespaceAndPath("shelved", "shelf/" + folderName + "/");
    }

    /**
     * Keeps only the last path segment, so shelved:shelf/book/slot_top_left maps to
     * shelved:template/slot_top_left.
     */
    public static ResourceLocation getParentLocation(ResourceLocation location) {
        String[] path = location.getPath().split("/");
        return ResourceLocation.fromNamespaceAndPath("shelved",
                "template/" + path[path.length - 1]);
    }

    public static Map<ResourceLocation, String> getModelLocations() {
        ArrayList<ResourceLocation> alreadyRegistered = new ArrayList<>();
        HashMap<ResourceLocation, String> keys = new HashMap<>();

        for (ShelfItem item : Shelved.getShelfItems()) {
            for (int i = 0; i < 6; i++) {
                ResourceLocation modelLoc = item.getModelLocation(i);
                // Items or layers that share a texture name produce the same paths, so each
                // location is kept once and the first one seen keeps its entry.
                if (!alreadyRegistered.contains(modelLoc)) {
                    alreadyRegistered.add(modelLoc);
                    keys.put(modelLoc, item.getTextureName());
                }
                for (ShelfItemLayer layer : item.getLayers()) {
                    ResourceLocation overlayLoc = layer.getModelLocation(i);
                    if (!alreadyRegistered.contains(overlayLoc)) {
                        alreadyRegistered.add(overlayLoc);
                        keys.put(overlayLoc, layer.getTextureName());
                    }
                }
            }
        }

        return keys;
    }

    public static ResourceLocation getTextureLocation(String textureName) {
        return textures.get(textureName);
    }

    /**
     * A repeated name logs a warning, and the newer location replaces the old one.
     */
    public static void registerTexture(String name, ResourceLocation location) {
        if (textures.containsKey(name)) {
            Shelved.LOGGER.warn("Texture name '" + name + "' already exists, overwriting texture. If this is intended behavior, you can ignore this.");
        }
        textures.put(name, location);
    }
}
