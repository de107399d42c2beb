// Stand-in for Minecraft 1.21.1's RenderType.
package net.minecraft.client.renderer;

/**
 * Only a name here, with no shader or buffer state.
 */
public record RenderType(String name) {

    private static final RenderType SOLID = new RenderType("solid");
    private static final RenderType CUTOUT = new RenderType("cutout");
    private static final RenderType GLINT = new RenderType("glint");

    public static RenderType solid() {
        return SOLID;
    }

    public static RenderType cutout() {
        return CUTOUT;
    }

    public static RenderType glint() {
        return GLINT;
    }
}
