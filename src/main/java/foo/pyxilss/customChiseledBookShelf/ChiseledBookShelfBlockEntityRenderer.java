/*
 * Draws the items held in a chiseled bookshelf block entity as extra baked models on top of the
 * block. For each of the six slots it asks Shelved for a ShelfItem and builds a model location
 * from that item's texture name and the slot. It fetches the model through StandaloneModels and
 * renders it solid. An overlay model can follow, drawn cutout with a TintProvider colour and, if
 * flagged, drawn again with the glint render type. getModelKeys lists every location that render
 * can request, using the same two location builders. StandaloneModels must be initialised before
 * the first render.
 */
package foo.pyxilss.customChiseledBookShelf;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import foo.pyxilss.ShelfItem;
import foo.pyxilss.Shelved;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.block.ModelBlockRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.ChiseledBookShelfBlockEntity;

import org.joml.Vector3f;
import org.slf4j.Logger;

public class ChiseledBookShelfBlockEntityRenderer implements BlockEntityRenderer<ChiseledBookShelfBlockEntity> {
    public ChiseledBookShelfBlockEntityRenderer(BlockEntityRendererProvider.Context context) {}

    /**
     * Slot index i selects slotNames[i] as the model path suffix, so both location builders accept
     * only 0 to 5.
     */
    private static final String[] slotNames = new String[] { "top_left", "top_mid", "top_right", "bottom_left", "bottom_mid", "bottom_right" };
    private static final Logger LOGGER = Shelved.LOGGER;

    @Override
    public void render(ChiseledBookShelfBlockEntity blockEntity, float tickDelta, PoseStack poseStack, MultiBufferSource multiBufferSource, int light, int overlay) {
        BlockRenderDispatcher blockRenderDispatcher = Minecraft.getInstance().getBlockRenderer();
        ModelBlockRenderer modelRenderer = blockRenderDispatcher.getModelRenderer();
        Direction dir = blockEntity.getBlockState().getValue(HorizontalDirectionalBlock.FACING);
        // The push is paired with the popPose at the end, so the rotation and shift do not reach
        // later renderers that share this pose stack.
        poseStack.pushPose();
        // The rotation turns about the Y axis through the block's origin corner, which leaves the
        // model outside the block's unit cube until fixPosition moves it back.
        poseStack.mulPose(Axis.YP.rotationDegrees(this.getRotation(dir.getName())));
        this.fixPosition(poseStack, dir.getName());
        for (int i = 0; i < 6; i++) {
            ItemStack item = blockEntity.getItem(i);
            Optional<ShelfItem> optionalShelfItem = Shelved.getShelfTexture(item);
            // A slot whose stack has no ShelfItem draws nothing.
            if (!optionalShelfItem.isEmpty()) {
                var shelfItem = optionalShelfItem.get();
                ResourceLocation modelLocation = getModelLocation(shelfItem.getTextureName(), i);
                BakedModel model = StandaloneModels.get().getBakedModel(modelLocation);
                // base
                modelRenderer.renderModel(poseStack.last(), multiBufferSource.getBuffer(RenderType.solid()), null, model, 1f, 1f, 1f, getLight(blockEntity.getLevel(), blockEntity.getBlockPos().offset(dir.getNormal())), overlay);
                if (shelfItem.hasOverlay()) {
                    Vector3f tint = TintProvider.getTint(item);
                    ResourceLocation overlayLocation = getOverlayModelLocation(shelfItem.getOverlayName(), i);
                    BakedModel overlayModel = StandaloneModels.get().getBakedModel(overlayLocation);
                    // The overlay is offset by 0.0005 on z so it does not z-fight with the base
                    // faces. The opposite translate after the glint removes the offset, so the
                    // next slot starts from the same pose.
                    poseStack.translate(0f, 0f, -0.0005f);
                    // overlay
                    modelRenderer.renderModel(poseStack.last(), multiBufferSource.getBuffer(RenderType.cutout()), null, overlayModel, tint.x, tint.y, tint.z, getLight(blockEntity.getLevel(), blockEntity.getBlockPos().offset(dir.getNormal())), overlay);
                    // The glint reuses the overlay model with a white tint and sits inside the
                    // overlay branch, so a ShelfItem with glint but no overlay shows no glint.
                    if (shelfItem.hasGlint()) {
                        // enchanted glint
                        modelRenderer.renderModel(poseStack.last(), multiBufferSource.getBuffer(RenderType.glint()), null, overlayModel, 1f, 1f, 1f, getLight(blockEntity.getLevel(), blockEntity.getBlockPos().offset(dir.getNormal())), overlay);
                    }
                    poseStack.translate(0f, 0f, 0.0005f);
                }
            }
        }
        poseStack.popPose();
    }

    /**
     * For example, texture "book" in slot 4 gives shelved:shelf/book/slot_bottom_mid.
     */
    private static ResourceLocation getModelLocation(String item, int slotNum) {
        return ResourceLocation.fromNamespaceAndPath("shelved", "shelf/"+ item +"/slot_" + slotNames[slotNum]);
    }

    private static ResourceLocation getOverlayModelLocation(String item, int slotNum) {
        return ResourceLocation.fromNamespaceAndPath("shelved", "overlay/" + item + "/slot_" + slotNames[slotNum]);
    }

    /**
     * Base locations are added for every item and every slot. Overlay locations pass a contains
     * check first, so items that share an overlay name list it only once.
     */
    public static Collection<ResourceLocation> getModelKeys() {
        ArrayList<ResourceLocation> keys = new ArrayList<>();
        for (ShelfItem item : Shelved.getShelfItems()) {
            for (int i = 0; i < 6; ++i) {
                keys.add(getModelLocation(item.getTextureName(), i));
                if (item.hasOverlay()) {
                    ResourceLocation loc = getOverlayModelLocation(item.getOverlayName(), i);
                    if (!keys.contains(loc))
                        keys.add(loc);
                }
            }
        }
        return keys;
    }

    /**
     * Block and sky light are read at the given position and packed into the single int that
     * renderModel takes. The callers pass the neighbouring position the shelf faces, not the
     * shelf's own position, and the light argument given to render is not used.
     */
    private int getLight(Level level, BlockPos pos) {
        int bLight = level.getBrightness(LightLayer.BLOCK, pos);
        int sLight = level.getBrightness(LightLayer.SKY, pos);
        return LightTexture.pack(bLight, sLight);
    }

    /**
     * Returns degrees about +Y for each facing. North, and any name not listed, gives 0.
     */
    private float getRotation(String direction) {
        switch(direction) {
            case "east" -> { return 270f; }
            case "south" -> { return 180f; }
            case "west" -> { return 90f; }
            default -> { return 0f; }
        }
    }

    // cases fall through on purpose: the translations add up to move the rotated model back into the block
    private void fixPosition(PoseStack stack, String direction) {
        // Summed per facing, the shifts are: east (0,0,-1), south (-1,0,-1) and west (-1,0,0).
        // North falls to default and is not moved.
        switch(direction) {
            case "east":
                stack.translate(1f, 0f, 0f);
            case "south":
                stack.translate(0f, 0f, -1f);
            case "west":
                stack.translate(-1f, 0f, 0f);
                break;
            default:
                break;
        }
    }
}
