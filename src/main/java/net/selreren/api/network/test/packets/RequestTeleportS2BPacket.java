/*
 * A serverbound request carrying a block position; on the server, handle moves the sending player
 * there.
 */
package net.selreren.api.network.test.packets;

import java.util.function.Supplier;

import net.selreren.api.multiplatform.annotation.packet.PacketSubscriber;
import net.selreren.api.network.MessageDirection;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

@PacketSubscriber(modid = "oblivious_core", direction = MessageDirection.SERVERBOUND)
public class RequestTeleportS2BPacket {

    private final BlockPos targetPos;

    public RequestTeleportS2BPacket(BlockPos targetPos) {
        this.targetPos = targetPos;
    }

    public static void encode(RequestTeleportS2BPacket msg, FriendlyByteBuf buf) {
        buf.writeBlockPos(msg.targetPos);
    }

    public static RequestTeleportS2BPacket decode(FriendlyByteBuf buf) {
        return new RequestTeleportS2BPacket(buf.readBlockPos());
    }

    public static void handle(RequestTeleportS2BPacket msg, Supplier<?> context) {
        Object ctx = context.get();
        // The move happens only when the context is a ServerPlayer whose command source has
        // permission level 2 or above; otherwise the packet is ignored. Adding 0.5 to X and Z
        // centres the player on the block, while Y keeps the block's base height.
        if (ctx instanceof ServerPlayer player && player.createCommandSourceStack().hasPermission(2)) {
            // Effectue la téléportation côté serveur
            player.teleportTo(msg.targetPos.getX() + 0.5, msg.targetPos.getY(), msg.targetPos.getZ() + 0.5);
        }
    }
}
