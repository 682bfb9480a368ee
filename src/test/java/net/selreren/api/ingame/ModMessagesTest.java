/*
 * Checks packet handling in ModMessages: a teleport request sent by the client moves the server
 * player, only operators are moved, and sends in the wrong direction or of an unregistered type
 * throw IllegalArgumentException.
 */
package net.selreren.api.ingame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.selreren.api.network.ModMessages;
import net.selreren.api.network.test.packets.PlayDayMusicS2CPacket;
import net.selreren.api.network.test.packets.RequestTeleportS2BPacket;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;

class ModMessagesTest extends InGameTest {

    @Test
    void teleportRequestFromTheClientMovesTheServerPlayer() {
        ModMessages.sendToServer(new RequestTeleportS2BPacket(new BlockPos(10, 64, -5)));

        // The player lands on the block centre: x 10 and z -5 become 10.5 and -4.5.
        assertEquals(10.5, player().getX());
        assertEquals(64, player().getY());
        assertEquals(-4.5, player().getZ());
        // Puts the player back at the spawn spot for later tests.
        player().teleportTo(0.5, 70, 0.5);

        // Only operators (permission 2, as /tp) are moved.
        ServerPlayer guest = new ServerPlayer(server, server.overworld(), UUID.randomUUID(), "Guest");
        // Calls the handler directly with the guest as sender, without the network; an x still at
        // 0 shows the guest was not moved.
        RequestTeleportS2BPacket.handle(new RequestTeleportS2BPacket(new BlockPos(10, 64, -5)), () -> guest);
        assertEquals(0, guest.getX());
    }

    @Test
    void wrongDirectionAndUnregisteredTypesAreRefused() {
        // The music packet is client-bound, the teleport request is not sent to players, and a
        // plain string is no registered packet.
        assertThrows(IllegalArgumentException.class, () -> ModMessages.sendToServer(new PlayDayMusicS2CPacket()));
        assertThrows(IllegalArgumentException.class, () -> ModMessages.sendToPlayer(player(), new RequestTeleportS2BPacket(BlockPos.containing(1, 2, 3))));
        assertThrows(IllegalArgumentException.class, () -> ModMessages.sendToAll("not a packet"));
    }
}
