// Stand-in for Minecraft 1.21.1's ClientPacketListener.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.common.ClientboundDisconnectPacket;
import net.minecraft.network.protocol.game.ClientboundLoginPacket;
import net.minecraft.network.protocol.game.ClientboundRespawnPacket;
import net.minecraft.network.protocol.game.ClientboundSetTimePacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

/** The client end of the loopback connection: a packet sent is handled at once by the server end. */
public class ClientPacketListener {
    private final ServerGamePacketListenerImpl server;

    public ClientPacketListener(ServerGamePacketListenerImpl server) { this.server = server; }

    @SuppressWarnings("unchecked")
    public void send(Packet<?> packet) { ((Packet<ServerGamePacketListenerImpl>) packet).handle(server); }

    /** Makes the client's level and player. */
    public void handleLogin(ClientboundLoginPacket packet) {
        enter(packet.dimension(), packet.dimensionType(), packet.playerId(), packet.playerName());
    }

    /** A new level and player, the player keeping its id and name. */
    public void handleRespawn(ClientboundRespawnPacket packet) {
        LocalPlayer old = Minecraft.getInstance().player;
        enter(packet.dimension(), packet.dimensionType(), old.getUUID(), old.getName().getString());
    }

    private void enter(ResourceKey<Level> dimension, DimensionType type, UUID id, String name) {
        Minecraft mc = Minecraft.getInstance();
        mc.level = new ClientLevel(dimension, type);
        mc.player = new LocalPlayer(mc.level, this, id, name);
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
