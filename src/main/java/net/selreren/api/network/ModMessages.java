package net.selreren.api.network;

import java.lang.reflect.Method;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.selreren.api.client.ClientPacketHandlers;
import net.selreren.api.multiplatform.annotation.packet.PacketSubscriber;
import net.selreren.api.network.variables.packets.PlayerVariablesSyncPacket;
import net.selreren.api.network.variables.packets.SavedDataSyncPacket;
import net.selreren.api.util.shared.MetaFileParser;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

/**
 * Gestionnaire central de messages.
 *
 * Permet :
 * - L'enregistrement dynamique des packets.
 * - L'envoi ciblé à un joueur, au serveur, ou à tous.
 * - L'auto-registration des packets listés dans le fichier meta.
 */
public final class ModMessages {

    private static MessageHandlerRegistry handler;

    /**
     * Définit l'implémentation de la couche réseau.
     * Ne peut être appelé qu'une seule fois.
     */
    public static void setHandler(MessageHandlerRegistry h) {
        if (handler != null) throw new IllegalStateException("ModMessages already initialized");
        handler = h;
    }

    public static boolean hasHandler() {
        return handler != null;
    }

    /**
     * Enregistre un message avec encodeur, décodeur et handler.
     *
     * @param type      Type de message
     * @param encoder   Fonction d'encodage vers ByteBuf
     * @param decoder   Fonction de décodage depuis ByteBuf
     * @param handlerFn Handler du message
     * @param direction Direction autorisée du paquet
     * @param modid     Mod ID propriétaire
     */
    public static <T> void register(
            Class<T> type,
            BiConsumer<T, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, T> decoder,
            MessageHandler<T> handlerFn,
            MessageDirection direction,
            String modid
    ) {
        if (handler == null) throw new IllegalStateException("ModMessages handler not initialized");
        handler.register(type, encoder, decoder, handlerFn, direction, modid);
    }

    /**
     * Envoie un message à un joueur spécifique.
     */
    public static <T> void sendToPlayer(ServerPlayer player, T message) {
        if (handler == null) throw new IllegalStateException("ModMessages handler not initialized");
        handler.sendToPlayer(player, message);
    }

    /**
     * Envoie un message au serveur.
     */
    public static <T> void sendToServer(T message) {
        if (handler == null) throw new IllegalStateException("ModMessages handler not initialized");
        handler.sendToServer(message);
    }

    /**
     * Envoie un message à tous les joueurs.
     */
    public static <T> void sendToAll(T message) {
        if (handler == null) throw new IllegalStateException("ModMessages handler not initialized");
        handler.sendToAll(message);
    }

    public static void registerStaticPackets() {
        // Packets de ObliviousCore
        ModMessages.register(
                SavedDataSyncPacket.class,
                SavedDataSyncPacket::encode,
                SavedDataSyncPacket::decode,
                (msg, ctx) -> ClientPacketHandlers.handleSavedDataSync(msg),
                MessageDirection.CLIENTBOUND,
                "oblivious_core"
        );

        ModMessages.register(
                PlayerVariablesSyncPacket.class,
                PlayerVariablesSyncPacket::encode,
                PlayerVariablesSyncPacket::decode,
                (msg, ctx) -> ClientPacketHandlers.handlePlayerVariablesSync(msg),
                MessageDirection.CLIENTBOUND,
                "oblivious_core"
        );

    }

    /**
     * Auto-enregistre tous les packets listés dans le fichier meta (format "classe|direction").
     */
    public static void autoRegisterAllPackets() {
        List<String> lines = MetaFileParser.parse("META-INF/oblivious-meta.obvm").getOrDefault("PACKET", List.of());

        for (String line : lines) {
            try {
                String[] parts = line.split("\\|");
                String className = parts[0];
                MessageDirection direction = parts.length >= 2 ? MessageDirection.valueOf(parts[1]) : MessageDirection.BOTH;

                Class<?> clazz = Class.forName(className);
                registerPacket(clazz, direction);

            } catch (Exception e) {
                System.err.println("Failed to auto-register packet: " + line);
                e.printStackTrace();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void registerPacket(Class<?> rawClass, MessageDirection defaultDirection) throws Exception {
        Class<T> clazz = (Class<T>) rawClass;

        // Vérifie si annotation existe
        PacketSubscriber annot = clazz.getAnnotation(PacketSubscriber.class);
        String modid = "obliviouscore"; // default si pas d'annotation
        MessageDirection direction = defaultDirection;

        if (annot != null) {
            modid = annot.modid();
            direction = annot.direction();
        }

        // Récupère méthodes statiques
        Method encode = clazz.getDeclaredMethod("encode", clazz, FriendlyByteBuf.class);
        Method decode = clazz.getDeclaredMethod("decode", FriendlyByteBuf.class);
        Method handle = clazz.getDeclaredMethod("handle", clazz, Supplier.class);

        register(clazz,
                (msg, buf) -> {
                    try { encode.invoke(null, msg, buf); }
                    catch (Exception e) { throw new RuntimeException("Failed to encode packet: " + clazz.getName(), e); }
                },
                (buf) -> {
                    try { return (T) decode.invoke(null, buf); }
                    catch (Exception e) { throw new RuntimeException("Failed to decode packet: " + clazz.getName(), e); }
                },
                (msg, ctx) -> {
                    try { handle.invoke(null, msg, ctx); }
                    catch (Exception e) { throw new RuntimeException("Failed to handle packet: " + clazz.getName(), e); }
                },
                direction,
                modid
        );
    }

    /**
     * Interface du registre des messages.
     */
    public interface MessageHandlerRegistry {
        <T> void register(Class<T> type,
                          BiConsumer<T, FriendlyByteBuf> encoder,
                          Function<FriendlyByteBuf, T> decoder,
                          MessageHandler<T> handler,
                          MessageDirection direction,
                          String modid);

        <T> void sendToPlayer(ServerPlayer player, T message);

        <T> void sendToServer(T message);

        <T> void sendToAll(T message);
    }

    /**
     * Handler d'un message.
     */
    public interface MessageHandler<T> {
        void handle(T msg, Supplier<?> context);
    }

}
