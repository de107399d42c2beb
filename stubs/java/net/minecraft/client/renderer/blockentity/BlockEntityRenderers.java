// Stand-in for Minecraft 1.21.1's BlockEntityRenderers.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderers {

    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> providers = new HashMap<>();

    public static <T> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
        providers.put(type, provider);
    }

    public static Map<BlockEntityType<?>, BlockEntityRenderer<?>> createEntityRenderers(BlockEntityRendererProvider.Context context) {
        Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();
        // Provider errors escape unwrapped into a mutable map; Minecraft wraps them in
        // IllegalStateException and returns an immutable map.
        providers.forEach((type, provider) -> renderers.put(type, provider.create(context)));
        return renderers;
    }
}
