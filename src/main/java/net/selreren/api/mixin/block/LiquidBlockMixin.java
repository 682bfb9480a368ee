/*
 * Wraps the block write in liquid spreading so that each block created by a fluid meeting another
 * is reported.
 */
package net.selreren.api.mixin.block;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.block.BlockEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;

/** Posts FluidPlaceBlock as lava meeting water hardens. */
@Mixin(LiquidBlock.class)
public abstract class LiquidBlockMixin {
    @Redirect(method = "shouldSpreadLiquid", at = @At(value = "INVOKE", target = "setBlock"))
    private boolean oblivious_core$fluidPlace(Level level, BlockPos pos, BlockState state, int flags) {
        // Posts before the write, so listeners run while the position still holds its old state.
        // The write then happens with the original arguments.
        EventDispatcher.post(new BlockEvents.FluidPlaceBlock(level, pos, state));
        return level.setBlock(pos, state, flags);
    }
}
