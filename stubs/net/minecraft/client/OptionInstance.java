// Stand-in for Minecraft 1.21.1's OptionInstance.
package net.minecraft.client;

public class OptionInstance<T> {
    private T value;

    public OptionInstance(T initialValue) { value = initialValue; }

    public T get() { return value; }
    /**
     * The stub stores any value without a check; Minecraft's version validates the value first.
     */
    public void set(T value) { this.value = value; }
}
