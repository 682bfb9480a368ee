// Stand-in for Minecraft 1.21.1's ServerGamePacketListenerImpl.
package net.minecraft.server.network;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.server.level.ServerPlayer;

/** The server end of the loopback connection: a packet sent is handled at once by the client end. */
public class ServerGamePacketListenerImpl {
    public ServerPlayer player;
    private final ClientPacketListener client = new ClientPacketListener(this);

    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

    @SuppressWarnings("unchecked")
    public void send(Packet<?> packet) { ((Packet<ClientPacketListener>) packet).handle(client); }

    /** Vanilla handles only its own payloads here; the platform hooks in for mod payloads. */
    public void handleCustomPayload(ServerboundCustomPayloadPacket packet) {}
}
