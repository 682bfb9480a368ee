/*
 * Hooks the client's login and disconnect packet handling to report when the client joins or
 * leaves a level.
 */
package net.selreren.api.mixin.client;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.level.ClientPlayerConnexionEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Posts LoggedIn with the level the client joins, and LoggedOut with the level it leaves. */
@Mixin(ClientPacketListener.class)
public abstract class ClientPacketListenerMixin {
    @Inject(method = "handleLogin", at = @At("TAIL"))
    private void oblivious_core$loggedIn(CallbackInfo ci) {
        // Placed at TAIL so that login handling has finished and the client level passed in the
        // event is the one it joined.
        EventDispatcher.post(new ClientPlayerConnexionEvent.LoggedIn(Minecraft.getInstance().level));
    }

    @Inject(method = "handleDisconnect", at = @At("HEAD"))
    private void oblivious_core$loggedOut(CallbackInfo ci) {
        // Placed at HEAD so the level is read before any of the disconnect handling runs, while it
        // is still the level being left.
        EventDispatcher.post(new ClientPlayerConnexionEvent.LoggedOut(Minecraft.getInstance().level));
    }
}
