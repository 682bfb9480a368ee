/*
 * Hooks the start of farmland turning to dirt so that a listener can veto the trampling.
 */
package net.selreren.api.mixin.block;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.block.BlockEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Posts FarmlandTrample; a cancelled one keeps the farmland. */
@Mixin(FarmBlock.class)
public abstract class FarmBlockMixin {
    @Inject(method = "turnToDirt", at = @At("HEAD"), cancellable = true)
    private static void oblivious_core$trample(Entity entity, BlockState state, Level level, BlockPos pos, CallbackInfo ci) {
        var event = new BlockEvents.FarmlandTrample(entity, level, pos);
        EventDispatcher.post(event);
        // Cancelling at HEAD skips the whole method, so the block is not replaced with dirt and
        // the trample has no effect.
        if (event.isCancelled()) ci.cancel();
    }
}
