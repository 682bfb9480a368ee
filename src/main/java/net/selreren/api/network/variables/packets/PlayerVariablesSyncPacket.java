/*
 * Network message carrying a variables class's name and its serialized field tag. encode writes
 * the name and then the tag, and the buffer constructor reads them back in that same order, so the
 * two must be changed together.
 */
package net.selreren.api.network.variables.packets;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;

public class PlayerVariablesSyncPacket {
    private final String clazzName;
    private final CompoundTag tag;

    public PlayerVariablesSyncPacket(Class<?> clazz, CompoundTag tag) {
        // Only the getName() string travels; the Class object itself is not sent.
        this.clazzName = clazz.getName();
        this.tag = tag;
    }

    public PlayerVariablesSyncPacket(FriendlyByteBuf buf) {
        this.clazzName = buf.readUtf();
        this.tag = buf.readNbt();
    }

    public static void encode(PlayerVariablesSyncPacket msg, FriendlyByteBuf buf) {
        buf.writeUtf(msg.clazzName);
        buf.writeNbt(msg.tag);
    }

    public static PlayerVariablesSyncPacket decode(FriendlyByteBuf buf) {
        return new PlayerVariablesSyncPacket(buf);
    }

    // Getters
    public String getClassName() { return clazzName; }
    public CompoundTag getTag() { return tag; }
}
