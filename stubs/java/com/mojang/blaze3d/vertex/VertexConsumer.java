// Stand-in for Minecraft 1.21.1's VertexConsumer: it only knows its render type.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.RenderType;

/**
 * Only records its render type; Minecraft's takes vertices.
 */
public record VertexConsumer(RenderType renderType) {
}
