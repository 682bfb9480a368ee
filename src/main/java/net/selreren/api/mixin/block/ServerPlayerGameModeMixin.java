/*
 * Hooks the point inside a player's block breaking where the block is about to be replaced.
 */
package net.selreren.api.mixin.block;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.block.BlockEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Posts PlayerBreakBlock, with the experience the block drops, as the block goes. */
@Mixin(ServerPlayerGameMode.class)
public abstract class ServerPlayerGameModeMixin {
    @Shadow @Final protected ServerPlayer player;

    @Inject(method = "destroyBlock", at = @At(value = "INVOKE", target = "setBlock"))
    private void oblivious_core$break(BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        // The hook is placed just before setBlock, so the position still holds the block being
        // broken.
        BlockState state = player.level().getBlockState(pos);
        // getExpDrop is computed against the player's level and the player, so listeners get the
        // experience this block would drop for this player.
        EventDispatcher.post(new BlockEvents.PlayerBreakBlock(player, player.level(), pos, state, state.getExpDrop(player.level(), pos, player)));
    }
}
