// Stand-in for Minecraft 1.21.1's Fluid.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public abstract class Fluid {
    private final TagKey<Fluid> tag;
    private final FluidState defaultFluidState = new FluidState(this);

    /** tag: the one fluid tag this fluid belongs to, or null. */
    protected Fluid(TagKey<Fluid> tag) { this.tag = tag; }

    protected abstract boolean isEmpty();

    public FluidState defaultFluidState() { return defaultFluidState; }
    public boolean is(TagKey<Fluid> tag) { return tag.equals(this.tag); }
}
