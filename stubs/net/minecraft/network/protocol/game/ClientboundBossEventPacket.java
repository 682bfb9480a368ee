// Stand-in for Minecraft 1.21.1's ClientboundBossEventPacket: each update carries the bar's
// displayed state, which the client, having no boss overlay here, does not keep.
package net.minecraft.network.protocol.game;

import java.util.UUID;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.BossEvent;

public record ClientboundBossEventPacket(UUID id, Component name, float progress, BossEvent.BossBarColor color,
        BossEvent.BossBarOverlay overlay) implements Packet<ClientPacketListener> {
    public static ClientboundBossEventPacket createUpdatePacket(BossEvent bar) {
        return new ClientboundBossEventPacket(bar.getId(), bar.getName(), bar.getProgress(), bar.getColor(), bar.getOverlay());
    }

    @Override
    public void handle(ClientPacketListener listener) {}
}
