/*
 * Records the player's level when a dimension change begins. When the change returns, it resends
 * the variables and posts the move from the recorded level's dimension to the current one. Menu
 * opening is reported after openMenu returns, with whatever menu the player has open at that
 * point.
 */
package net.selreren.api.mixin.platform;

import java.util.OptionalInt;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.player.PlayerChangeDimensionEvent;
import net.selreren.api.multiplatform.event.player.PlayerOpenMenuEvent;
import net.selreren.api.network.variables.ObliviousVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.DimensionTransition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Sends a player its variables, those of the new dimension included, when it changes dimension; posts the
 * dimension change and the menu opened.
 */
@Mixin(ServerPlayer.class)
public abstract class ServerPlayerMixin {
    /**
     * Set at the start of changeDimension and read at its return. It holds the level being left,
     * because by return player.level() may already be the destination.
     */
    @Unique
    private Level oblivious_core$from;

    @Inject(method = "changeDimension", at = @At("HEAD"))
    private void oblivious_core$leave(DimensionTransition transition, CallbackInfoReturnable<ServerPlayer> cir) {
        oblivious_core$from = ((ServerPlayer) (Object) this).level();
    }

    @Inject(method = "changeDimension", at = @At("RETURN"))
    private void oblivious_core$syncOnDimensionChange(DimensionTransition transition, CallbackInfoReturnable<ServerPlayer> cir) {
        ServerPlayer player = (ServerPlayer) (Object) this;
        ObliviousVariables.sync(player);
        EventDispatcher.post(new PlayerChangeDimensionEvent(player, oblivious_core$from.dimension(), player.level().dimension()));
    }

    @Inject(method = "openMenu", at = @At("RETURN"))
    private void oblivious_core$openMenu(MenuProvider provider, CallbackInfoReturnable<OptionalInt> cir) {
        ServerPlayer player = (ServerPlayer) (Object) this;
        // containerMenu is read after openMenu returns, so the event carries whichever menu the
        // player has open once the call finishes.
        EventDispatcher.post(new PlayerOpenMenuEvent(player, player.containerMenu));
    }
}
