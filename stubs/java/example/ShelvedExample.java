// Stands in for NeoForge and the Minecraft client: loads Shelved as they do and draws one chiseled bookshelf.
package example;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import foo.pyxilss.Shelved;
import foo.pyxilss.neoforge.ClientEventListener;
import foo.pyxilss.neoforge.ShelvedNeoForge;
import foo.pyxilss.neoforge.mixin.PackMixin;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.block.ModelBlockRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChiseledBookShelfBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class ShelvedExample {

    private static final List<Class<?>> subscribers = List.of(ClientEventListener.class);

    private static IEventBus modBus;

    public static void load(Collection<String> otherMods) {
        List<String> mods = new ArrayList<>(List.of("minecraft", "neoforge", "architectury", Shelved.MOD_ID));
        mods.addAll(otherMods);
        ModList.of(mods);
        modBus = BusBuilder.builder().build();
        IEventBus gameBus = BusBuilder.builder().build();
        new ShelvedNeoForge(modBus);
        for (Class<?> subscriber : subscribers) {
            EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
            if (List.of(annotation.value()).contains(Dist.CLIENT)) {
                (annotation.bus() == EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(subscriber);
            }
        }
    }

    /**
     * The PackMixin handler is invoked directly, as a static method, instead of through the game's
     * pack creation. So the list holds only the packs that handler adds and none of the game's
     * own.
     */
    public static List<PackResources> openHiddenPacks() throws ReflectiveOperationException {
        ArrayList<Pack> hiddenPacks = new ArrayList<>();
        Method head = PackMixin.class.getDeclaredMethod("addCustomPack", PackType.class, ArrayList.class, CallbackInfoReturnable.class);
        head.setAccessible(true);
        head.invoke(null, PackType.CLIENT_RESOURCES, hiddenPacks, new CallbackInfoReturnable<Pack>("makePack", false));
        return hiddenPacks.stream().map(Pack::open).toList();
    }

    public static Set<ModelResourceLocation> loadModels(List<PackResources> packs) throws IOException {
        Set<ModelResourceLocation> additional = new LinkedHashSet<>();
        modBus.post(new ModelEvent.RegisterAdditional(additional));
        Minecraft.getInstance().getModelManager().bake(packs, additional);
        return additional;
    }

    @SuppressWarnings("unchecked")
    public static BlockEntityRenderer<ChiseledBookShelfBlockEntity> createShelfRenderer() {
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        return (BlockEntityRenderer<ChiseledBookShelfBlockEntity>) BlockEntityRenderers
                .createEntityRenderers(new BlockEntityRendererProvider.Context()).get(BlockEntityType.CHISELED_BOOKSHELF);
    }

    public static List<ModelBlockRenderer.Draw> draw(BlockEntityRenderer<ChiseledBookShelfBlockEntity> renderer, Level level,
                                                     BlockPos pos, Direction facing, List<ItemStack> items) {
        // The state carries FACING alone. Any other property, such as the slot-occupied flags the
        // game keeps on this block, reads as null from it.
        ChiseledBookShelfBlockEntity shelf = new ChiseledBookShelfBlockEntity(pos, new BlockState(Map.of()).setValue(HorizontalDirectionalBlock.FACING, facing));
        shelf.setLevel(level);
        for (int slot = 0; slot < items.size(); slot++) {
            shelf.setItem(slot, items.get(slot));
        }
        // Light packs block light 0 and sky light 15, matching the stub Level. The overlay is 0
        // rather than the game's OverlayTexture.NO_OVERLAY, and each requested render type gets a
        // new VertexConsumer.
        renderer.render(shelf, 0f, new PoseStack(), VertexConsumer::new, LightTexture.pack(0, 15), 0);
        return Minecraft.getInstance().getBlockRenderer().getModelRenderer().takeDraws();
    }

    public static void main(String[] args) throws Exception {
        Direction facing = Direction.valueOf(args[0].toUpperCase(Locale.ROOT));
        List<String> otherMods = new ArrayList<>();
        List<ItemStack> items = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            if (args[i].equals("--mod")) {
                otherMods.add(args[++i]);
            } else {
                items.add(parseStack(args[i]));
            }
        }

        load(otherMods);
        List<PackResources> packs = openHiddenPacks();
        for (PackResources pack : packs) {
            int[] models = {0};
            for (String namespace : pack.getNamespaces(PackType.CLIENT_RESOURCES)) {
                pack.listResources(PackType.CLIENT_RESOURCES, namespace, "models", (file, stream) -> models[0]++);
            }
            System.out.println("pack " + pack.location().id() + ": " + models[0] + " models");
        }
        ModelManager modelManager = Minecraft.getInstance().getModelManager();
        for (ModelResourceLocation location : loadModels(packs)) {
            if (modelManager.getModel(location) == modelManager.getMissingModel()) {
                System.out.println("missing model: " + location.id());
            }
        }

        for (ModelBlockRenderer.Draw draw : draw(createShelfRenderer(), new Level(), new BlockPos(0, 64, 0), facing, items)) {
            String model = draw.model().location().toString();
            System.out.printf("%-18s %-47s %-7s %-40s tint %.2f %.2f %.2f  light %d%n", model.substring(model.lastIndexOf('/') + 1),
                    model, draw.renderType().name(), draw.model().texture(), draw.red(), draw.green(), draw.blue(), draw.light());
        }
    }

    private static ItemStack parseStack(String argument) {
        if (argument.equals("-")) {
            return ItemStack.EMPTY;
        }
        String[] parts = argument.split("#");
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(parts[0])));
        if (parts.length > 1) {
            stack.set(DataComponents.POTION_CONTENTS, new PotionContents(0xFF000000 | Integer.parseInt(parts[1], 16)));
        }
        return stack;
    }
}
