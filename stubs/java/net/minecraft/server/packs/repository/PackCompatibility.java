// Stand-in for Minecraft 1.21.1's PackCompatibility.
package net.minecraft.server.packs.repository;

public enum PackCompatibility {
    COMPATIBLE
}
