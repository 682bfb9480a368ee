// Stand-in for Minecraft 1.21.1's Fluids.
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;

/**
 * Unlike Minecraft's Fluids, there are no separate flowing water or lava fluids here.
 */
public final class Fluids {
    public static final Fluid EMPTY = new Simple(null);
    public static final FlowingFluid WATER = new FlowingFluid(FluidTags.WATER);
    public static final FlowingFluid LAVA = new FlowingFluid(FluidTags.LAVA);

    private static final class Simple extends Fluid {
        Simple(TagKey<Fluid> tag) { super(tag); }

        @Override
        protected boolean isEmpty() { return this == EMPTY; }
    }
}
