// Stand-in for Minecraft 1.21.1's BakedModel: what the model was baked from.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public record BakedModel(ResourceLocation location, @Nullable ResourceLocation parent, @Nullable String texture) {
}
