// Stand-in for NeoForge 21.1's ResourcePackLoader: only the target of PackMixin.
package net.neoforged.neoforge.resource;

public class ResourcePackLoader {
}
