// Stand-in for Minecraft 1.21.1's ClientboundSetTimePacket.
package net.minecraft.network.protocol.game;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;

public record ClientboundSetTimePacket(long gameTime, long dayTime) implements Packet<ClientPacketListener> {
    @Override
    public void handle(ClientPacketListener listener) { listener.handleSetTime(this); }
}
