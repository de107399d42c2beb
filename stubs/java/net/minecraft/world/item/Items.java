// Stand-in for Minecraft 1.21.1's Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item LANTERN = BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace("lantern"));
    public static final Item SOUL_LANTERN = BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace("soul_lantern"));
}
