/*
 * Injects at the start of NeoForge's pack builder to add a generated resource pack. Each time
 * makePack runs, a pack named shelved_generated is appended to the list the loader passes in as
 * hiddenPacks. The pack's contents are supplied by GeneratedSupplier, so the generated shelf
 * models load alongside the other mod resources.
 */
package foo.pyxilss.neoforge.mixin;

import foo.pyxilss.neoforge.GeneratedSupplier;

import java.util.ArrayList;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackSelectionConfig;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackCompatibility;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.world.flag.FeatureFlagSet;
import net.neoforged.neoforge.resource.ResourcePackLoader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ResourcePackLoader.class)
public class PackMixin {

    @Inject(method = "makePack(Lnet/minecraft/server/packs/PackType;Ljava/util/ArrayList;)Lnet/minecraft/server/packs/repository/Pack;", at = @At("HEAD"))
    private static void addCustomPack(PackType packType, ArrayList<Pack> hiddenPacks, CallbackInfoReturnable<Pack> cir) {
        // The selection config makes the pack required and puts it at the top position, so its
        // files take precedence over lower packs. The metadata declares it compatible, requests no
        // feature flags and marks it hidden.
        Pack generatedPack = new Pack(new PackLocationInfo("shelved_generated", Component.literal("Generated Shelved Models"), PackSource.DEFAULT, Optional.empty()), new GeneratedSupplier(), new Pack.Metadata(Component.empty(), PackCompatibility.COMPATIBLE, FeatureFlagSet.of(), new ArrayList<>(), true), new PackSelectionConfig(true, Pack.Position.TOP, false));
        hiddenPacks.add(generatedPack);
    }

}
