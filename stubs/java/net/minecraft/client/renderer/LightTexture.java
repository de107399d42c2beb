// Stand-in for Minecraft 1.21.1's LightTexture.
package net.minecraft.client.renderer;

public class LightTexture {

    public static int pack(int blockLight, int skyLight) {
        return blockLight << 4 | skyLight << 20;
    }
}
