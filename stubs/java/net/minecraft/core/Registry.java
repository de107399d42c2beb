// Stand-in for Minecraft 1.21.1's Registry: hands out one entry per id, made on first request.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {

    private final Map<ResourceLocation, T> entries = new HashMap<>();
    private final Map<T, ResourceLocation> keys = new HashMap<>();
    private final Supplier<T> factory;

    public Registry(Supplier<T> factory) {
        this.factory = factory;
    }

    /**
     * An unknown id gets a fresh entry here, where the game returns null or the registry's
     * default.
     */
    public synchronized T get(ResourceLocation id) {
        return entries.computeIfAbsent(id, key -> {
            T entry = factory.get();
            keys.put(entry, key);
            return entry;
        });
    }

    public synchronized ResourceLocation getKey(T entry) {
        return keys.get(entry);
    }
}
