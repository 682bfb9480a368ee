// Stand-in for Minecraft 1.21.1's FlowingFluid: water and lava, without flowing levels or ticks.
package net.minecraft.world.level.material;

import net.minecraft.core.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class FlowingFluid extends Fluid {
    FlowingFluid(TagKey<Fluid> tag) { super(tag); }

    @Override
    protected boolean isEmpty() { return false; }

    protected boolean canConvertToSource(Level level) { return is(FluidTags.WATER); }

    /** A source between two sources of this fluid, over a block, if it converts; else empty. */
    public FluidState getNewLiquid(Level level, BlockPos pos, BlockState state) {
        int sources = 0;
        for (Direction d : Direction.values()) if (d.ordinal() > 1 && level.getFluidState(pos.relative(d)).is(this)) sources++;
        boolean source = sources > 1 && canConvertToSource(level) && !level.getBlockState(pos.below()).isAir();
        return (source ? this : Fluids.EMPTY).defaultFluidState();
    }
}
