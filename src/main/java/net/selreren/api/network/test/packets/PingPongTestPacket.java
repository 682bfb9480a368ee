/*
 * A test packet that carries one string and is registered for both directions; handle tells the
 * sides apart by what the context supplier yields.
 */
package net.selreren.api.network.test.packets;

import java.util.function.Supplier;

import net.selreren.api.multiplatform.annotation.packet.PacketSubscriber;
import net.selreren.api.network.MessageDirection;
import net.selreren.api.network.ModMessages;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

@PacketSubscriber(modid = "oblivious_core", direction = MessageDirection.BOTH)
public class PingPongTestPacket {

    private final String message;

    public PingPongTestPacket(String message) {
        this.message = message;
    }

    public static void encode(PingPongTestPacket msg, FriendlyByteBuf buf) {
        buf.writeUtf(msg.message);
    }

    public static PingPongTestPacket decode(FriendlyByteBuf buf) {
        return new PingPongTestPacket(buf.readUtf());
    }

    public static void handle(PingPongTestPacket msg, Supplier<?> context) {
        // A ServerPlayer context is taken as the server side, meaning a client sent the ping;
        // anything else, including null, falls to the client branch.
        Object ctx = context.get();

        if (ctx instanceof ServerPlayer player) {
            // Côté serveur : le client a envoyé ping, on répond
            System.out.println("[SERVER] Reçu du client: " + msg.message);
            // Envoie automatiquement un pong
            ModMessages.sendToPlayer(player, new PingPongTestPacket("Réponse serveur à: " + msg.message));
        } else {
            // Côté client
            Minecraft mc = Minecraft.getInstance();
            // The server branch replies to the sender and that reply lands here, so a client-sent
            // ping ends after one round trip.
            if (mc.player != null) {
                System.out.println("[CLIENT] Reçu: " + msg.message);
            }
        }
    }

}
