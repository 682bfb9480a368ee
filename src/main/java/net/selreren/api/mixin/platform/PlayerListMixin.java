/*
 * Hooks joining, respawning and leaving in the server's player list to keep each player's
 * variables in step with their client and to end the player's session.
 */
package net.selreren.api.mixin.platform;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.player.PlayerRespawnEvent;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.api.platform.VariablesPlatform;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Sends a player its variables when it joins or respawns, and ends its session at logout; posts the respawn.
 */
@Mixin(PlayerList.class)
public abstract class PlayerListMixin {
    @Inject(method = "placeNewPlayer", at = @At("TAIL"))
    private void oblivious_core$syncOnJoin(ServerPlayer player, CallbackInfo ci) {
        // Placed at TAIL, so the player is fully placed in the world before its values are sent.
        ObliviousVariables.sync(player);
    }

    @Inject(method = "respawn", at = @At("RETURN"))
    private void oblivious_core$syncOnRespawn(ServerPlayer player, boolean keepInventory, CallbackInfoReturnable<ServerPlayer> cir) {
        // Both the sync and the event use the player that respawn returns, not the argument that
        // was passed in.
        ObliviousVariables.sync(cir.getReturnValue());
        EventDispatcher.post(new PlayerRespawnEvent(cir.getReturnValue()));
    }

    @Inject(method = "remove", at = @At("HEAD"))
    private void oblivious_core$endSession(ServerPlayer player, CallbackInfo ci) {
        // Runs at HEAD, before the player is removed. Only the VariablesPlatform backend has
        // endSession; if another implementation is installed, no session is ended here.
        if (ObliviousVariables.impl instanceof VariablesPlatform platform) platform.endSession(player);
    }
}
