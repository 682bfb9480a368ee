// Stand-in for Minecraft 1.21.1's LocalPlayer.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final ClientPacketListener connection;

    public LocalPlayer(ClientLevel level, ClientPacketListener connection, UUID uuid, String name) {
        super(level, uuid, name);
        this.connection = connection;
    }
}
