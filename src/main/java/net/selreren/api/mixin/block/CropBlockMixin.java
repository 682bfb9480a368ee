/*
 * Wraps the block write in a crop's random tick so that listeners see the state before and after
 * the crop grows.
 */
package net.selreren.api.mixin.block;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.block.BlockEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;

/** Posts CropGrowPre with the old state before a crop ages, CropGrowPost with the new one after. */
@Mixin(CropBlock.class)
public abstract class CropBlockMixin {
    @Redirect(method = "randomTick", at = @At(value = "INVOKE", target = "setBlock"))
    private boolean oblivious_core$grow(ServerLevel level, BlockPos pos, BlockState state, int flags) {
        // Reads the current state before the write, because after setBlock the position already
        // holds the new age.
        EventDispatcher.post(new BlockEvents.CropGrowPre(level, pos, level.getBlockState(pos)));
        boolean grown = level.setBlock(pos, state, flags);
        // Posts even when setBlock returned false. The vanilla return value is passed back
        // unchanged.
        EventDispatcher.post(new BlockEvents.CropGrowPost(level, pos, state));
        return grown;
    }
}
