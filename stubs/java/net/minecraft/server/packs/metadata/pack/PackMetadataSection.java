// Stand-in for Minecraft 1.21.1's PackMetadataSection.
package net.minecraft.server.packs.metadata.pack;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;

public record PackMetadataSection(Component description, int packFormat) {
    /**
     * Only names the section; Minecraft's TYPE also parses its JSON.
     */
    public static final MetadataSectionSerializer<PackMetadataSection> TYPE = () -> "pack";
}
