// Stand-in for Minecraft 1.21.1's Component.
package net.minecraft.network.chat;

/** Plain text only; equal when the text is equal. */
public final class Component {
    private final String text;

    private Component(String text) { this.text = text; }

    public static Component literal(String text) { return new Component(text); }

    public String getString() { return text; }

    @Override
    public boolean equals(Object o) { return o instanceof Component c && c.text.equals(text); }

    @Override
    public int hashCode() { return text.hashCode(); }

    @Override
    public String toString() { return text; }
}
