// Stand-in for Minecraft 1.21.1's MetadataSectionSerializer.
package net.minecraft.server.packs.metadata;

@FunctionalInterface
public interface MetadataSectionSerializer<T> {
    String getMetadataSectionName();
}
