/*
 * Draws the contents of a vanilla chiseled bookshelf from standalone models. For each of the six
 * slots it resolves the stored stack to a ShelfItem, falling back to Shelved.unknownShelfItem. It
 * renders that item's base model for the slot as solid geometry, then each layer as tinted cutout
 * geometry with an optional glint pass. Models come from StandaloneModelHelper, so
 * ClientEventListener must already have registered them and set up the lookup. Before any slot is
 * drawn, the pose is rotated by the block's facing and shifted back into the block's unit cell.
 */
package foo.pyxilss.shelf;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import foo.pyxilss.Shelved;
import foo.pyxilss.model.StandaloneModelHelper;
import foo.pyxilss.providers.TintProvider;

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
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.ChiseledBookShelfBlockEntity;

import org.joml.Vector3f;
import org.slf4j.Logger;

public class ChiseledBookShelfBlockEntityRenderer implements BlockEntityRenderer<ChiseledBookShelfBlockEntity> {

    public ChiseledBookShelfBlockEntityRenderer(BlockEntityRendererProvider.Context context) {}

    private static final Logger LOGGER = Shelved.LOGGER;

    @Override
    public void render(ChiseledBookShelfBlockEntity blockEntity, float tickDelta, PoseStack poseStack,
                       MultiBufferSource multiBufferSource, int light, int overlay) {

        BlockRenderDispatcher blockRenderDispatcher = Minecraft.getInstance().getBlockRenderer();
        ModelBlockRenderer modelRenderer = blockRenderDispatcher.getModelRenderer();

        Direction dir = blockEntity.getBlockState().getValue(HorizontalDirectionalBlock.FACING);

        // The matching pop at the end keeps the rotation and shift from leaking into later
        // rendering on the same pose stack.
        poseStack.pushPose();

        poseStack.mulPose(Axis.YP.rotationDegrees(getRotation(dir.getName())));
        fixPosition(poseStack, dir.getName());

        for (int i = 0; i < 6; i++) {
            ItemStack item = blockEntity.getItem(i);

            Optional<ShelfItem> optionalShelfItem = Shelved.getShelfItem(item);
            ShelfItem shelfItem = optionalShelfItem.orElse(Shelved.unknownShelfItem);

            // This warning is logged for such a slot on every render call.
            if (optionalShelfItem.isEmpty()) {
                LOGGER.warn("Item type: \"{}\" has tag 'shelved:shelvable' but doesn't have any valid shelf tags.", BuiltInRegistries.ITEM.getKey(item.getItem()));
            }

            BakedModel model = StandaloneModelHelper.get(shelfItem.getModelLocation(i));

            // Light is sampled at the block the shelf faces (its position offset by the facing
            // normal), not taken from the light argument.
            modelRenderer.renderModel(poseStack.last(), multiBufferSource.getBuffer(RenderType.solid()), null, model,
                    1f, 1f, 1f, getLight(blockEntity.getLevel(), blockEntity.getBlockPos().offset(dir.getNormal())),
                    overlay);

            // The inner pose moves layers 0.0005 along the rotated negative z axis so overlay
            // faces don't z-fight with the base faces. Popping it after each slot stops the offset
            // from building up across slots.
            poseStack.pushPose();
            poseStack.translate(0, 0, -0.0005f);

            for (ShelfItemLayer layer :
                    shelfItem.getLayers()) {

                Vector3f tint = TintProvider.getTint(item, layer.getTintId());
                BakedModel layerModel = StandaloneModelHelper.get(layer.getModelLocation(i));

                modelRenderer.renderModel(poseStack.last(), multiBufferSource.getBuffer(RenderType.cutout()), null,
                        layerModel, tint.x, tint.y, tint.z,
                        getLight(blockEntity.getLevel(), blockEntity.getBlockPos().offset(dir.getNormal())),
                        overlay);

                // The glint pass redraws the same layer model with the glint render type and a
                // light value of 0.
                if (layer.hasGlint(item))
                    modelRenderer.renderModel(poseStack.last(), multiBufferSource.getBuffer(RenderType.glint()), null,
                            layerModel, 1f, 1f, 1f, 0, overlay);
            }
            poseStack.popPose();
        }
        poseStack.popPose();
    }

    /**
     * Packs the block and sky brightness at pos into the single int the model renderer takes.
     */
    private int getLight(Level level, BlockPos pos) {
        int bLight = level.getBrightness(LightLayer.BLOCK, pos);
        int sLight = level.getBrightness(LightLayer.SKY, pos);
        return LightTexture.pack(bLight, sLight);
    }

    /**
     * North, and any name not listed, gets no rotation.
     */
    private float getRotation(String direction) {
        return switch (direction) {
            case "east" -> 270f;
            case "south" -> 180f;
            case "west" -> 90f;
            default -> 0f;
        };
    }

    /**
     * For south, the translations sum to (-1, 0, -1), and after the 180° rotation a point (x, z)
     * lands at (1 - x, 1 - z), back inside the block.
     */
    private void fixPosition(PoseStack stack, String direction) {
        // Cases fall through so the translations add up to the offset needed for each rotation
        switch (direction) {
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
