// Stand-in for Minecraft 1.21.1's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public class Block {
    private final BlockState defaultBlockState;

    /** fluid: what the block holds (water, lava), Fluids.EMPTY for solid or air blocks. */
    public Block(Fluid fluid) { defaultBlockState = new BlockState(this, fluid.defaultFluidState()); }

    public BlockState defaultBlockState() { return defaultBlockState; }
}
