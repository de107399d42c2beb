/*
 * Holds one process-wide model lookup; init sets it and get uses it.
 */
package foo.pyxilss.model;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;

public class StandaloneModelHelper {

    private static StandaloneModelAccess access;

    public static void init(StandaloneModelAccess modelAccess) {
        access = modelAccess;
    }

    /**
     * Before init has run, access is null and this call throws NullPointerException.
     */
    public static BakedModel get(ResourceLocation location) {
        return access.getBakedModel(location);
    }

}
