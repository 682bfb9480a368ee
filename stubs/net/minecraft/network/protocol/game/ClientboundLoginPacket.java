// Stand-in for Minecraft 1.21.1's ClientboundLoginPacket.
package net.minecraft.network.protocol.game;

import java.util.UUID;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

/**
 * Minecraft's login packet sends an int entity id, not a UUID and name.
 */
public record ClientboundLoginPacket(ResourceKey<Level> dimension, DimensionType dimensionType, UUID playerId, String playerName)
        implements Packet<ClientPacketListener> {
    @Override
    public void handle(ClientPacketListener listener) { listener.handleLogin(this); }
}
