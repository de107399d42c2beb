/*
 * Gives the chiseled bookshelf a light level kept in its block state. The TAIL injection appends
 * Shelved.LIGHT_LEVEL after the block's own properties, and getLightEmission reads that value back
 * from the state.
 */
package foo.pyxilss.neoforge.mixin;

import foo.pyxilss.Shelved;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChiseledBookShelfBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ChiseledBookShelfBlock.class)
public class ChiseledBookShelfBlockMixin {

    @Inject(method = "createBlockStateDefinition", at = @At("TAIL"))
    private void addLightLevel(StateDefinition.Builder<Block, BlockState> builder, CallbackInfo ci) {
        builder.add(Shelved.LIGHT_LEVEL);
    }

    /**
     * Mixin merges this public method into ChiseledBookShelfBlock. The getValue call finds the
     * property for the block's own states because addLightLevel added it to the state definition.
     */
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
        return state.getValue(Shelved.LIGHT_LEVEL);
    }

}
