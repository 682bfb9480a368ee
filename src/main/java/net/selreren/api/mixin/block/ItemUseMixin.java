/*
 * Applies one return hook to both block placement and hoe use, and tells the two apart by the type
 * of the instance.
 */
package net.selreren.api.mixin.block;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.block.BlockEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Posts EntityBlockPlace when a block item is placed, BlockToolModification when a hoe tills. */
@Mixin({BlockItem.class, HoeItem.class})
public abstract class ItemUseMixin {
    @Inject(method = {"place", "useOn"}, at = @At("RETURN"))
    private void oblivious_core$used(Player player, Level level, BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        // Reads the state after the target method has run, so the event carries the block that was
        // just placed or tilled.
        var state = level.getBlockState(pos);
        // Posts only on a true return value. A HoeItem gets the tool-modification event, and every
        // other target gets the placement event with its player.
        if (cir.getReturnValueZ()) EventDispatcher.post((Object) this instanceof HoeItem
                ? new BlockEvents.BlockToolModification(level, pos, state) : new BlockEvents.EntityBlockPlace(player, level, pos, state));
    }
}
