// Stand-in for Minecraft 1.21.1's ModelBlockRenderer: records each draw instead of drawing it.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;

public class ModelBlockRenderer {

    private final List<Draw> draws = new ArrayList<>();

    /**
     * The state and overlay arguments are ignored here. The game passes them on to the quads it
     * writes.
     */
    public void renderModel(PoseStack.Pose pose, VertexConsumer consumer, @Nullable BlockState state, BakedModel model,
                            float red, float green, float blue, int light, int overlay) {
        draws.add(new Draw(new Matrix4f(pose.pose()), consumer.renderType(), model, red, green, blue, light));
    }

    public List<Draw> takeDraws() {
        List<Draw> taken = List.copyOf(draws);
        draws.clear();
        return taken;
    }

    public record Draw(Matrix4f pose, RenderType renderType, BakedModel model, float red, float green, float blue, int light) {
    }
}
