// Stand-in for Minecraft 1.21.1's ClientboundRespawnPacket: after death or a dimension change.
package net.minecraft.network.protocol.game;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

/**
 * Minecraft's packet also carries spawn info and which data to keep.
 */
public record ClientboundRespawnPacket(ResourceKey<Level> dimension, DimensionType dimensionType) implements Packet<ClientPacketListener> {
    @Override
    public void handle(ClientPacketListener listener) { listener.handleRespawn(this); }
}
