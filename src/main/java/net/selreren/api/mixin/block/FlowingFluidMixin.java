/*
 * Replaces the source-conversion check inside the new-liquid calculation with an event whose
 * default result is that check's own answer.
 */
package net.selreren.api.mixin.block;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.block.BlockEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;

import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.injection.*;

/** Posts CreateFluidSource where a source may form; its result decides. */
@Mixin(FlowingFluid.class)
public abstract class FlowingFluidMixin {
    /**
     * Shadow of the vanilla check, called here to give the event its starting result.
     */
    @Shadow protected abstract boolean canConvertToSource(Level level);

    @Redirect(method = "getNewLiquid", at = @At(value = "INVOKE", target = "canConvertToSource"))
    private boolean oblivious_core$source(FlowingFluid fluid, Level level, Level at, BlockPos pos, BlockState state) {
        var event = new BlockEvents.CreateFluidSource(level, pos, canConvertToSource(level));
        EventDispatcher.post(event);
        // Whatever result listeners leave replaces the vanilla answer. If no listener changes it,
        // fluids behave as before.
        return event.getResult();
    }
}
