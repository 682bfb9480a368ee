/*
 * Hooks two neighbour-update paths of every level. One reports each neighbour notification; the
 * other lets listeners cancel the shape update a block receives from a changed neighbour.
 */
package net.selreren.api.mixin.block;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.block.*;
import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Posts BlockNeighborNotify and BlockPhysicsEvent; a cancelled BlockPhysicsEvent keeps the old state. */
@Mixin(Level.class)
public abstract class LevelMixin {
    @Inject(method = "updateNeighborsAt", at = @At("HEAD"))
    private void oblivious_core$notify(BlockPos pos, Block block, CallbackInfo ci) {
        var level = (Level) (Object) this;
        // Posts at HEAD, before any neighbour is updated, with the state at the origin position.
        EventDispatcher.post(new BlockEvents.BlockNeighborNotify(level, pos, level.getBlockState(pos)));
    }

    @Inject(method = "neighborShapeChanged", at = @At("HEAD"), cancellable = true)
    private void oblivious_core$physics(Direction direction, BlockState queried, BlockPos pos, BlockPos offsetPos, int flags, int recursionLeft, CallbackInfo ci) {
        var level = (Level) (Object) this;
        // Carries the direction, the changed neighbour's position and its queried state along with
        // the block being updated.
        var event = new BlockPhysicsEvent(level, pos, level.getBlockState(pos), direction, offsetPos, queried);
        EventDispatcher.post(event);
        // Cancelling skips the vanilla shape update, so the block at pos keeps its current state.
        if (event.isCanceled()) ci.cancel();
    }
}
