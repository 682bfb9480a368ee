/*
 * Copies an object's public fields to and from a CompoundTag by reflection, keyed by field name,
 * for int, boolean, float, double, long and String values. Fields of other types are skipped, so
 * save and load should be used as a pair on the same class for the names to line up.
 */
package net.selreren.api.network.variables;

import java.lang.reflect.Field;

import net.minecraft.nbt.CompoundTag;

public class ReflectionNBTHandler {

    public static CompoundTag save(Object obj) {
        CompoundTag tag = new CompoundTag();
        // getFields returns public fields only, inherited and static ones included.
        for (Field field : obj.getClass().getFields()) {
            try {
                Object value = field.get(obj);
                // The tests run on the boxed value, so a null field such as an unset String
                // matches none of them and is left out of the tag.
                if (value instanceof Integer i) tag.putInt(field.getName(), i);
                else if (value instanceof Boolean b) tag.putBoolean(field.getName(), b);
                else if (value instanceof Float f) tag.putFloat(field.getName(), f);
                else if (value instanceof Double d) tag.putDouble(field.getName(), d);
                else if (value instanceof Long l) tag.putLong(field.getName(), l);
                else if (value instanceof String s) tag.putString(field.getName(), s);
            } catch (IllegalAccessException ignored) {}
        }
        return tag;
    }

    public static void load(Object obj, CompoundTag tag) {
        for (Field field : obj.getClass().getFields()) {
            try {
                // Only primitive and String fields are set. A key missing from the tag yields
                // CompoundTag's default (0, false or an empty string) and overwrites the field. A
                // public final field throws IllegalAccessException, which is swallowed, so that
                // field keeps its value.
                if (field.getType() == int.class) field.setInt(obj, tag.getInt(field.getName()));
                else if (field.getType() == boolean.class) field.setBoolean(obj, tag.getBoolean(field.getName()));
                else if (field.getType() == float.class) field.setFloat(obj, tag.getFloat(field.getName()));
                else if (field.getType() == double.class) field.setDouble(obj, tag.getDouble(field.getName()));
                else if (field.getType() == long.class) field.setLong(obj, tag.getLong(field.getName()));
                else if (field.getType() == String.class) field.set(obj, tag.getString(field.getName()));
            } catch (IllegalAccessException ignored) {}
        }
    }
}
