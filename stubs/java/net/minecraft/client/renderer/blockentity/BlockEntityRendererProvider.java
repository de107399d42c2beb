// Stand-in for Minecraft 1.21.1's BlockEntityRendererProvider.
package net.minecraft.client.renderer.blockentity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T> {
    BlockEntityRenderer<T> create(Context context);

    /**
     * Empty here; Minecraft's Context holds the render dispatchers and model set.
     */
    class Context {
    }
}
