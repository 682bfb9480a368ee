/*
 * Forwards each custom payload the client receives to the message registry before vanilla handles
 * it.
 */
package net.selreren.api.mixin.platform;

import net.selreren.api.platform.MessagesPlatform;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hands the mod's payloads that reach the client to the message registry.
 */
@Mixin(ClientPacketListener.class)
public abstract class ClientPayloadMixin {
    @Inject(method = "handleCustomPayload", at = @At("HEAD"))
    private void oblivious_core$receive(ClientboundCustomPayloadPacket packet, CallbackInfo ci) {
        // Passes null as the sender, since on the client the payload comes from the server and not
        // from a player.
        MessagesPlatform.receive(packet.payload(), null);
    }
}
