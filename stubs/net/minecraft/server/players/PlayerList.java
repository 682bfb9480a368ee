// Stand-in for Minecraft 1.21.1's PlayerList.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.ClientboundDisconnectPacket;
import net.minecraft.network.protocol.game.ClientboundLoginPacket;
import net.minecraft.network.protocol.game.ClientboundRespawnPacket;
import net.minecraft.network.protocol.game.ClientboundSetTimePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Set<UUID> ops = new HashSet<>();

    /** Connects the player (the client logs in and gets the time), then adds it to the list and its level. */
    public void placeNewPlayer(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        player.connection = new ServerGamePacketListenerImpl(player);
        player.connection.send(new ClientboundLoginPacket(level.dimension(), level.dimensionType(), player.getUUID(), player.getName().getString()));
        sendLevelTime(player);
        players.add(player);
        level.addNewPlayer(player);
    }

    /** Logs the player out and disconnects its client. */
    public void remove(ServerPlayer player) {
        player.connection.send(new ClientboundDisconnectPacket(Component.literal("Disconnected")));
        players.remove(player);
        player.serverLevel().removePlayerImmediately(player);
    }

    /** After death: a new player with the same id in the overworld, on the same connection. */
    public ServerPlayer respawn(ServerPlayer player, boolean keepInventory) {
        players.remove(player);
        player.serverLevel().removePlayerImmediately(player);
        ServerLevel level = player.server.overworld();
        // The new player keeps nothing from the old one and keepInventory is ignored, unlike
        // vanilla, which copies data through restoreFrom and respawns at the player's respawn
        // point and dimension rather than always in the overworld.
        ServerPlayer respawned = new ServerPlayer(player.server, level, player.getUUID(), player.getName().getString());
        respawned.connection = player.connection;
        respawned.connection.player = respawned;
        respawned.connection.send(new ClientboundRespawnPacket(level.dimension(), level.dimensionType()));
        sendLevelTime(respawned);
        players.add(respawned);
        level.addNewPlayer(respawned);
        return respawned;
    }

    public void sendLevelTime(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        player.connection.send(new ClientboundSetTimePacket(level.getGameTime(), level.getDayTime()));
    }

    public List<ServerPlayer> getPlayers() { return players; }
    public void op(UUID player) { ops.add(player); }
    public boolean isOp(UUID player) { return ops.contains(player); }
}
