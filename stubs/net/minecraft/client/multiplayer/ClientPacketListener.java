// Stand-in for Minecraft 1.21.1's ClientPacketListener.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.common.ClientboundDisconnectPacket;
import net.minecraft.network.protocol.game.ClientboundLoginPacket;
import net.minecraft.network.protocol.game.ClientboundSetTimePacket;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

/** The client end of the loopback connection: a packet sent is handled at once by the server end. */
public class ClientPacketListener {
    private final ServerGamePacketListenerImpl server;

    public ClientPacketListener(ServerGamePacketListenerImpl server) { this.server = server; }

    @SuppressWarnings("unchecked")
    public void send(Packet<?> packet) { ((Packet<ServerGamePacketListenerImpl>) packet).handle(server); }

    /** Makes the client's level and player. */
    public void handleLogin(ClientboundLoginPacket packet) {
        Minecraft mc = Minecraft.getInstance();
        mc.level = new ClientLevel(packet.dimension(), packet.dimensionType());
        mc.player = new LocalPlayer(mc.level, this, packet.playerId(), packet.playerName());
    }

    /** The client leaves its level. */
    public void handleDisconnect(ClientboundDisconnectPacket packet) {
        Minecraft mc = Minecraft.getInstance();
        mc.level = null;
        mc.player = null;
    }

    public void handleSetTime(ClientboundSetTimePacket packet) {
        ClientLevel level = Minecraft.getInstance().level;
        level.setGameTime(packet.gameTime());
        level.setDayTime(packet.dayTime());
    }

    /** Vanilla handles only its own payloads here; the platform hooks in for mod payloads. */
    public void handleCustomPayload(ClientboundCustomPayloadPacket packet) {}
}
