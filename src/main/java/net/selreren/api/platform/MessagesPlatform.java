/*
 * Keeps two registries of the same entries, one keyed by the string id that travels on the wire
 * and one keyed by message class. Sending looks up the entry by the message's class, checks the
 * allowed direction, encodes into a Payload of id plus bytes and wraps it in a vanilla
 * custom-payload packet. Receiving looks up the entry by id, checks the direction against the side
 * it runs on, decodes, and calls the handler with the sending or local player as context. Both
 * sides must register the same class under the same modid so that the ids match.
 */
package net.selreren.api.platform;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.neoforged.neoforge.server.ServerLifecycleHooks;
import net.selreren.api.network.MessageDirection;
import net.selreren.api.network.ModMessages;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

/**
 * The platform's message registry: a message is encoded into a FriendlyByteBuf, carried as the
 * bytes of a custom payload over the game connection, then decoded and handled on the other side.
 */
public class MessagesPlatform implements ModMessages.MessageHandlerRegistry {

    /**
     * Used by receive to find a decoder from the id in the payload.
     */
    private static final Map<String, Entry<?>> BY_ID = new ConcurrentHashMap<>();
    /**
     * Used by encode. register puts the same Entry in both maps.
     */
    private static final Map<Class<?>, Entry<?>> BY_TYPE = new ConcurrentHashMap<>();

    /** Bytes of one message, keyed by the id of its registered type. */
    public record Payload(String id, byte[] data) implements CustomPacketPayload {
    }

    private record Entry<T>(String id, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
                            ModMessages.MessageHandler<T> handler, MessageDirection direction) {
        /**
         * BOTH accepts either way; CLIENTBOUND and SERVERBOUND accept only themselves. A
         * SERVERBOUND entry therefore cannot be sent to a player.
         */
        boolean allows(MessageDirection way) {
            return direction == MessageDirection.BOTH || direction == way;
        }
    }

    @Override
    public <T> void register(Class<T> type, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
                             ModMessages.MessageHandler<T> handler, MessageDirection direction, String modid) {
        // Example: modid mymod and class a.b.Ping give the id mymod:a.b.Ping. Registering the same
        // type again replaces the entry in both maps.
        Entry<T> entry = new Entry<>(modid + ":" + type.getName(), encoder, decoder, handler, direction);
        BY_ID.put(entry.id(), entry);
        BY_TYPE.put(type, entry);
    }

    @Override
    public <T> void sendToPlayer(ServerPlayer player, T message) {
        // encode throws before anything is sent if the type is unregistered or not allowed
        // clientbound.
        player.connection.send(new ClientboundCustomPayloadPacket(encode(message, MessageDirection.CLIENTBOUND)));
    }

    @Override
    public <T> void sendToServer(T message) {
        // Sends over the client's own connection, so this is a client-side call.
        Minecraft.getInstance().getConnection().send(new ServerboundCustomPayloadPacket(encode(message, MessageDirection.SERVERBOUND)));
    }

    @Override
    public <T> void sendToAll(T message) {
        // Encodes once and shares the same Payload across every player's packet.
        Payload payload = encode(message, MessageDirection.CLIENTBOUND);
        // Reaches the players in the current server's list at the moment of the call.
        for (ServerPlayer player : ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers()) {
            player.connection.send(new ClientboundCustomPayloadPacket(payload));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> Payload encode(T message, MessageDirection way) {
        // The lookup is by exact runtime class, so a subclass of a registered type counts as
        // unregistered.
        Entry<T> entry = (Entry<T>) BY_TYPE.get(message.getClass());
        if (entry == null) throw new IllegalArgumentException("Unregistered message type: " + message.getClass().getName());
        if (!entry.allows(way)) throw new IllegalArgumentException(message.getClass().getName() + " is not registered " + way);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        entry.encoder().accept(message, buf);
        // The id travels with the bytes so that the receiver can choose the decoder.
        return new Payload(entry.id(), buf.toByteArray());
    }

    /**
     * Decodes and handles a payload that arrived; sender is the sending player on the server side
     * and null on the client, whose handlers get the local player.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void receive(CustomPacketPayload received, ServerPlayer sender) {
        // Other custom payloads return quietly instead of being refused.
        if (!(received instanceof Payload payload)) return;
        Entry entry = BY_ID.get(payload.id());
        // The side is inferred from sender: non-null means this runs on the server and the payload
        // came serverbound.
        MessageDirection way = sender != null ? MessageDirection.SERVERBOUND : MessageDirection.CLIENTBOUND;
        // Unknown ids and wrong-way payloads throw instead of being dropped, for example a
        // CLIENTBOUND-only entry arriving at the server.
        if (entry == null || !entry.allows(way)) throw new IllegalStateException("Refused payload " + payload.id() + " (" + way + ")");
        Object message = entry.decoder().apply(new FriendlyByteBuf(payload.data()));
        // Captured once, so the handler's supplier always returns this player.
        Object context = sender != null ? sender : Minecraft.getInstance().player;
        entry.handler().handle(message, () -> context);
    }
}
