// Stand-in for Brigadier's IntegerArgumentType: an int argument with a range.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer> {
    private final int min, max;

    private IntegerArgumentType(int min, int max) { this.min = min; this.max = max; }
    public static IntegerArgumentType integer() { return integer(Integer.MIN_VALUE); }
    public static IntegerArgumentType integer(int min) { return integer(min, Integer.MAX_VALUE); }
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
    public static int getInteger(CommandContext<?> ctx, String name) { return ctx.getArgument(name, Integer.class); }

    public Integer parse(StringReader reader) throws CommandSyntaxException {
        int v = reader.readInt();
        // The cursor stays after the number on a range error, unlike Brigadier, which moves it
        // back to the argument's start before throwing.
        if (v < min) throw new CommandSyntaxException("Integer must not be less than " + min + ", found " + v);
        if (v > max) throw new CommandSyntaxException("Integer must not be more than " + max + ", found " + v);
        return v;
    }
}
