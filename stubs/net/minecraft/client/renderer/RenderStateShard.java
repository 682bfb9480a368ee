// Stand-in for Minecraft 1.21.1's RenderStateShard.
package net.minecraft.client.renderer;

public abstract class RenderStateShard {
    protected final String name;

    protected RenderStateShard(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
