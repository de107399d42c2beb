// Stand-in for Minecraft 1.21.1's TagKey: remembers each key made.
package net.minecraft.tags;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {

    private static final Set<TagKey<?>> created = new LinkedHashSet<>();

    public static synchronized <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        TagKey<T> key = new TagKey<>(registry, location);
        created.add(key);
        return key;
    }

    /**
     * Not a Minecraft method; lists keys in first-creation order, equal keys once.
     */
    public static synchronized Stream<TagKey<?>> created() {
        return List.copyOf(created).stream();
    }
}
