// Stand-in for Minecraft 1.21.1's FriendlyByteBuf.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf {
    private byte[] data;
    private int writerIndex;
    private int readerIndex;

    public FriendlyByteBuf() { data = new byte[64]; }

    public FriendlyByteBuf(byte[] bytes) { data = bytes.clone(); writerIndex = bytes.length; }

    private ByteBuffer put(int n) {
        if (writerIndex + n > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + n));
        ByteBuffer b = ByteBuffer.wrap(data, writerIndex, n);
        writerIndex += n;
        return b;
    }

    private ByteBuffer get(int n) {
        if (readerIndex + n > writerIndex) throw new IndexOutOfBoundsException("read past the written bytes");
        ByteBuffer b = ByteBuffer.wrap(data, readerIndex, n);
        readerIndex += n;
        return b;
    }

    /** The bytes written so far. */
    public byte[] toByteArray() { return Arrays.copyOf(data, writerIndex); }

    public void writeByte(int v) { put(1).put((byte) v); }
    public byte readByte() { return get(1).get(); }
    public void writeBoolean(boolean v) { writeByte(v ? 1 : 0); }
    public boolean readBoolean() { return readByte() != 0; }
    public void writeInt(int v) { put(4).putInt(v); }
    public int readInt() { return get(4).getInt(); }
    public void writeLong(long v) { put(8).putLong(v); }
    public long readLong() { return get(8).getLong(); }
    public void writeFloat(float v) { put(4).putFloat(v); }
    public float readFloat() { return get(4).getFloat(); }
    public void writeDouble(double v) { put(8).putDouble(v); }
    public double readDouble() { return get(8).getDouble(); }

    /**
     * The length prefix is a four-byte int, where Minecraft writes a VarInt, so these bytes differ
     * from its wire format.
     */
    public void writeByteArray(byte[] bytes) { writeInt(bytes.length); put(bytes.length).put(bytes); }

    public byte[] readByteArray() {
        byte[] bytes = new byte[readInt()];
        get(bytes.length).get(bytes);
        return bytes;
    }

    /**
     * No maximum length is checked, unlike Minecraft, whose writeUtf throws past 32767 characters.
     */
    public void writeUtf(String s) { writeByteArray(s.getBytes(StandardCharsets.UTF_8)); }
    public String readUtf() { return new String(readByteArray(), StandardCharsets.UTF_8); }

    /**
     * Three four-byte ints, where Minecraft packs the position into one long.
     */
    public void writeBlockPos(BlockPos pos) { writeInt(pos.getX()); writeInt(pos.getY()); writeInt(pos.getZ()); }
    public BlockPos readBlockPos() { return new BlockPos(readInt(), readInt(), readInt()); }

    /** Entry count, then per entry: type id, key, value. */
    public void writeNbt(CompoundTag tag) {
        writeInt(tag.getAllKeys().size());
        for (String key : tag.getAllKeys()) {
            byte type = tag.getTagType(key);
            writeByte(type);
            writeUtf(key);
            switch (type) {
                case 1 -> writeByte(tag.getByte(key));
                case 3 -> writeInt(tag.getInt(key));
                case 4 -> writeLong(tag.getLong(key));
                case 5 -> writeFloat(tag.getFloat(key));
                case 6 -> writeDouble(tag.getDouble(key));
                default -> writeUtf(tag.getString(key));
            }
        }
    }

    public CompoundTag readNbt() {
        CompoundTag tag = new CompoundTag();
        for (int n = readInt(); n > 0; n--) {
            byte type = readByte();
            String key = readUtf();
            switch (type) {
                case 1 -> tag.putByte(key, readByte());
                case 3 -> tag.putInt(key, readInt());
                case 4 -> tag.putLong(key, readLong());
                case 5 -> tag.putFloat(key, readFloat());
                case 6 -> tag.putDouble(key, readDouble());
                default -> tag.putString(key, readUtf());
            }
        }
        return tag;
    }
}
