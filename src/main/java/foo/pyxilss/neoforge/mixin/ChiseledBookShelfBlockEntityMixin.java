/*
 * After the chiseled bookshelf's updateState finishes, recomputes the shelf's light from what it
 * holds: the emissive level of each of its six slots is summed, capped at 15 and written into the
 * block state.
 */
package foo.pyxilss.neoforge.mixin;

import foo.pyxilss.Shelved;
import foo.pyxilss.providers.EmissiveProvider;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.ChiseledBookShelfBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ChiseledBookShelfBlockEntity.class)
public class ChiseledBookShelfBlockEntityMixin {

    @Inject(method = "updateState", at = @At("TAIL"))
    private void updateLightLevel(int slot, CallbackInfo ci) {
        ChiseledBookShelfBlockEntity shelf = (ChiseledBookShelfBlockEntity) (Object) this;
        int light = 0;
        for (int i = 0; i < 6; i++) {
            light += EmissiveProvider.getLightLevel(shelf.getItem(i));
        }
        // Example: two lanterns at 3 and a soul lantern at 2 store 8, while a sum of 18 stores 15;
        // UPDATE_ALL notifies neighbours and clients of the new state.
        shelf.getLevel().setBlock(shelf.getBlockPos(), shelf.getBlockState().setValue(Shelved.LIGHT_LEVEL, Math.min(light, 15)), Block.UPDATE_ALL);
    }

}
