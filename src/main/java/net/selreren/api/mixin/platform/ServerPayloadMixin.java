/*
 * Forwards each custom payload the server receives on a connection to the message registry before
 * vanilla handles it.
 */
package net.selreren.api.mixin.platform;

import net.selreren.api.platform.MessagesPlatform;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hands the mod's payloads that reach the server to the message registry, with their sender.
 */
@Mixin(ServerGamePacketListenerImpl.class)
public abstract class ServerPayloadMixin {
    @Shadow public ServerPlayer player;

    @Inject(method = "handleCustomPayload", at = @At("HEAD"))
    private void oblivious_core$receive(ServerboundCustomPayloadPacket packet, CallbackInfo ci) {
        // Passes the connection's player as the sender so the handler knows who sent the payload;
        // the client-side hook passes null instead.
        MessagesPlatform.receive(packet.payload(), player);
    }
}
