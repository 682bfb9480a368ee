// Stand-in for Minecraft 1.21.1's ClientboundDisconnectPacket.
package net.minecraft.network.protocol.common;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

public record ClientboundDisconnectPacket(Component reason) implements Packet<ClientPacketListener> {
    @Override
    public void handle(ClientPacketListener listener) { listener.handleDisconnect(this); }
}
