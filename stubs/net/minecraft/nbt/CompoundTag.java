// Stand-in for Minecraft 1.21.1's CompoundTag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Flat typed map; getters give 0, false or "" for an absent key. Booleans are stored as bytes. */
public class CompoundTag {
    /**
     * Holds only numbers and strings, with no nested compounds or lists, unlike Minecraft's tag.
     */
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public void putByte(String key, byte v) { tags.put(key, v); }
    public void putBoolean(String key, boolean v) { putByte(key, (byte) (v ? 1 : 0)); }
    public void putInt(String key, int v) { tags.put(key, v); }
    public void putLong(String key, long v) { tags.put(key, v); }
    public void putFloat(String key, float v) { tags.put(key, v); }
    public void putDouble(String key, double v) { tags.put(key, v); }
    public void putString(String key, String v) { tags.put(key, v); }

    private Number num(String key) { return tags.get(key) instanceof Number n ? n : 0; }

    public byte getByte(String key) { return num(key).byteValue(); }
    public boolean getBoolean(String key) { return getByte(key) != 0; }
    public int getInt(String key) { return num(key).intValue(); }
    public long getLong(String key) { return num(key).longValue(); }
    public float getFloat(String key) { return num(key).floatValue(); }
    public double getDouble(String key) { return num(key).doubleValue(); }
    public String getString(String key) { return tags.get(key) instanceof String s ? s : ""; }

    public boolean contains(String key) { return tags.containsKey(key); }
    public Set<String> getAllKeys() { return tags.keySet(); }

    /** NBT type ids: 1 byte, 3 int, 4 long, 5 float, 6 double, 8 string, 0 absent. */
    public byte getTagType(String key) {
        Object v = tags.get(key);
        return (byte) (v instanceof Byte ? 1 : v instanceof Integer ? 3 : v instanceof Long ? 4
                : v instanceof Float ? 5 : v instanceof Double ? 6 : v instanceof String ? 8 : 0);
    }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag t && t.tags.equals(tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }
}
