/*
 * Client-only mod-bus listener that prepares models and a renderer for the shelf. When additional
 * models are being registered, it registers every location from ResourceProvider.getModelLocations
 * as a standalone model. It then points StandaloneModelHelper at the client model manager, so the
 * renderer can fetch those models by plain location. It also installs the custom renderer for the
 * vanilla chiseled bookshelf block entity.
 */
package foo.pyxilss.neoforge;

import foo.pyxilss.model.StandaloneModelHelper;
import foo.pyxilss.providers.ResourceProvider;
import foo.pyxilss.shelf.ChiseledBookShelfBlockEntityRenderer;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;

@EventBusSubscriber(value = Dist.CLIENT, modid = "shelved", bus = EventBusSubscriber.Bus.MOD)
public class ClientEventListener {

    @SubscribeEvent
    public static void registerAdditional(ModelEvent.RegisterAdditional event) {
        Map<ResourceLocation, String> modelInfo = ResourceProvider.getModelLocations();

        for (ResourceLocation location : modelInfo.keySet())
            event.register(ModelResourceLocation.standalone(location));

        // Only the lambda is stored here; the model manager is queried later, each time the helper
        // is asked for a model.
        StandaloneModelHelper.init(location -> Minecraft.getInstance().getModelManager().getModel(ModelResourceLocation.standalone(location)));
    }

    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        BlockEntityRenderers.register(BlockEntityType.CHISELED_BOOKSHELF, ChiseledBookShelfBlockEntityRenderer::new);
    }

}
