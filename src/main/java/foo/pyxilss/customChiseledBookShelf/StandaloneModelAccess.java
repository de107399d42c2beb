/*
 * Resolves a resource location to a baked model. StandaloneModels supplies an implementation, and
 * the renderer calls it for every shelf and overlay model.
 */
package foo.pyxilss.customChiseledBookShelf;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;

public interface StandaloneModelAccess {
    BakedModel getBakedModel(ResourceLocation loc);
}
