package foo.pyxilss.customChiseledBookShelf;

import foo.pyxilss.ShelfItem;
import foo.pyxilss.Shelved;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Optional;

import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_765;
import net.minecraft.class_7716;
import net.minecraft.class_776;
import net.minecraft.class_778;
import net.minecraft.class_7833;
import net.minecraft.class_827;

import org.joml.Vector3f;
import org.slf4j.Logger;

public class ChiseledBookShelfBlockEntityRenderer implements class_827<class_7716> {
    public ChiseledBookShelfBlockEntityRenderer(class_5614.class_5615 context) {}

    private static final String[] slotNames = new String[] { "top_left", "top_mid", "top_right", "bottom_left", "bottom_mid", "bottom_right" };
    private static final Logger LOGGER = Shelved.LOGGER;

    @Override
    public void method_3569(class_7716 blockEntity, float tickDelta, class_4587 poseStack, class_4597 multiBufferSource, int light, int overlay) {
        class_776 blockRenderDispatcher = class_310.method_1551().method_1541();
        class_778 modelRenderer = blockRenderDispatcher.method_3350();
        class_2350 dir = blockEntity.method_11010().method_11654(class_2383.field_11177);
        poseStack.method_22903();
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(this.getRotation(dir.method_10151())));
        this.fixPosition(poseStack, dir.method_10151());
        for (int i = 0; i < 6; i++) {
            class_1799 item = blockEntity.method_5438(i);
            Optional<ShelfItem> optionalShelfItem = Shelved.getShelfTexture(item);
            if (!optionalShelfItem.isEmpty()) {
                var shelfItem = optionalShelfItem.get();
                class_2960 modelLocation = getModelLocation(shelfItem.getTextureName(), i);
                class_1087 model = StandaloneModels.get().getBakedModel(modelLocation);
                // base
                modelRenderer.method_3367(poseStack.method_23760(), multiBufferSource.getBuffer(class_1921.method_23577()), null, model, 1f, 1f, 1f, getLight(blockEntity.method_10997(), blockEntity.method_11016().method_10081(dir.method_10163())), overlay);
                if (shelfItem.hasOverlay()) {
                    Vector3f tint = TintProvider.getTint(item);
                    class_2960 overlayLocation = getOverlayModelLocation(shelfItem.getOverlayName(), i);
                    class_1087 overlayModel = StandaloneModels.get().getBakedModel(overlayLocation);
                    poseStack.method_46416(0f, 0f, -0.0005f);
                    // overlay
                    modelRenderer.method_3367(poseStack.method_23760(), multiBufferSource.getBuffer(class_1921.method_23581()), null, overlayModel, tint.x, tint.y, tint.z, getLight(blockEntity.method_10997(), blockEntity.method_11016().method_10081(dir.method_10163())), overlay);
                    if (shelfItem.hasGlint()) {
                        // enchanted glint
                        modelRenderer.method_3367(poseStack.method_23760(), multiBufferSource.getBuffer(class_1921.method_23590()), null, overlayModel, 1f, 1f, 1f, getLight(blockEntity.method_10997(), blockEntity.method_11016().method_10081(dir.method_10163())), overlay);
                    }
                    poseStack.method_46416(0f, 0f, 0.0005f);
                }
            }
        }
        poseStack.method_22909();
    }

    private static class_2960 getModelLocation(String item, int slotNum) {
        return class_2960.method_60655("shelved", "shelf/"+ item +"/slot_" + slotNames[slotNum]);
    }

    private static class_2960 getOverlayModelLocation(String item, int slotNum) {
        return class_2960.method_60655("shelved", "overlay/" + item + "/slot_" + slotNames[slotNum]);
    }

    public static Collection<class_2960> getModelKeys() {
        ArrayList<class_2960> keys = new ArrayList<>();
        for (ShelfItem item : Shelved.getShelfItems()) {
            for (int i = 0; i < 6; ++i) {
                keys.add(getModelLocation(item.getTextureName(), i));
                if (item.hasOverlay()) {
                    class_2960 loc = getOverlayModelLocation(item.getOverlayName(), i);
                    if (!keys.contains(loc))
                        keys.add(loc);
                }
            }
        }
        return keys;
    }

    private int getLight(class_1937 level, class_2338 pos) {
        int bLight = level.method_8314(class_1944.field_9282, pos);
        int sLight = level.method_8314(class_1944.field_9284, pos);
        return class_765.method_23687(bLight, sLight);
    }

    private float getRotation(String direction) {
        switch(direction) {
            case "east" -> { return 270f; }
            case "south" -> { return 180f; }
            case "west" -> { return 90f; }
            default -> { return 0f; }
        }
    }

    // cases fall through on purpose: the translations add up to move the rotated model back into the block
    private void fixPosition(class_4587 stack, String direction) {
        switch(direction) {
            case "east":
                stack.method_46416(1f, 0f, 0f);
            case "south":
                stack.method_46416(0f, 0f, -1f);
            case "west":
                stack.method_46416(-1f, 0f, 0f);
                break;
            default:
                break;
        }
    }
}
