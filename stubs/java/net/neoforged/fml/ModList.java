// Stand-in for NeoForge 21.1's ModList: the host fills it.
package net.neoforged.fml;

import java.util.Collection;
import java.util.Set;

public class ModList {

    private static ModList instance;

    private final Set<String> modIds;

    private ModList(Collection<String> modIds) {
        this.modIds = Set.copyOf(modIds);
    }

    public static ModList of(Collection<String> modIds) {
        instance = new ModList(modIds);
        return instance;
    }

    /**
     * Null until of is called; NeoForge fills its list during loading.
     */
    public static ModList get() {
        return instance;
    }

    public boolean isLoaded(String modId) {
        return modIds.contains(modId);
    }
}
