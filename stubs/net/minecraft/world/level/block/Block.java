// Stand-in for Minecraft 1.21.1's Block.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public class Block {
    private final BlockState defaultBlockState;
    /** What breaking it drops: fixed here, where vanilla's ores draw it from a range. */
    public final int experience;

    /** fluid: what the block holds (water, lava), Fluids.EMPTY for solid or air blocks. */
    public Block(Fluid fluid) { this(fluid, 0); }

    public Block(Fluid fluid, int experience) { defaultBlockState = new BlockState(this, fluid.defaultFluidState(), 0); this.experience = experience; }

    public BlockState defaultBlockState() { return defaultBlockState; }
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}
    public void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {}

    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }
}
