// Stand-in for Brigadier's StringReader: a cursor over command input.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public boolean canRead() { return cursor < string.length(); }
    public char peek() { return string.charAt(cursor); }
    public void skip() { cursor++; }

    public void skipWhitespace() {
        while (canRead() && Character.isWhitespace(peek())) skip();
    }

    /**
     * This stub takes every character up to the next space. Brigadier stops at the first character
     * that is not a letter, a digit, or one of _ - . +.
     */
    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && peek() != ' ') skip();
        return string.substring(start, cursor);
    }

    public int readInt() throws CommandSyntaxException {
        String s = readUnquotedString();
        try { return Integer.parseInt(s); }
        catch (NumberFormatException e) { throw new CommandSyntaxException("Invalid integer '" + s + "'"); }
    }

    public boolean readBoolean() throws CommandSyntaxException {
        String s = readUnquotedString();
        if (s.equals("true") || s.equals("false")) return s.equals("true");
        throw new CommandSyntaxException("Invalid boolean, expected true or false but found '" + s + "'");
    }
}
