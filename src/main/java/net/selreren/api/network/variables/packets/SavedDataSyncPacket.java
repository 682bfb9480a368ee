/*
 * Same wire layout as the player packet, a class-name string followed by an NBT tag, but a
 * separate type, used for map and world variables that ObliviousVariables broadcasts to all
 * players.
 */
package net.selreren.api.network.variables.packets;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;

public class SavedDataSyncPacket {
    private final String clazzName;
    private final CompoundTag tag;

    public SavedDataSyncPacket(Class<?> clazz, CompoundTag tag) {
        this.clazzName = clazz.getName();
        this.tag = tag;
    }

    public SavedDataSyncPacket(FriendlyByteBuf buf) {
        // Reads must match encode's order; swapping them would misread the buffer.
        this.clazzName = buf.readUtf();
        this.tag = buf.readNbt();
    }

    public static void encode(SavedDataSyncPacket msg, FriendlyByteBuf buf) {
        buf.writeUtf(msg.clazzName);
        buf.writeNbt(msg.tag);
    }

    public static SavedDataSyncPacket decode(FriendlyByteBuf buf) {
        return new SavedDataSyncPacket(buf);
    }

    // Getters
    public String getClassName() { return clazzName; }
    public CompoundTag getTag() { return tag; }
}
