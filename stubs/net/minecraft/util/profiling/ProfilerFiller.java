// Stand-in for Minecraft 1.21.1's ProfilerFiller.
package net.minecraft.util.profiling;

/** The stand-in records no profile: push and pop do nothing. */
public interface ProfilerFiller {
    default void push(String name) {}
    default void pop() {}
}
