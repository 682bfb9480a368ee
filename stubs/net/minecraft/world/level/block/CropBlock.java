// Stand-in for Minecraft 1.21.1's CropBlock: ages 0 to 7 on farmland.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

public class CropBlock extends Block {
    public CropBlock() { super(Fluids.EMPTY); }

    /** One stage a call: no light or growth chance here. */
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (state.age < 7) level.setBlock(pos, new BlockState(this, state.getFluidState(), state.age + 1), 2);
    }

    @Override
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Only a non-farmland block below uproots it here; Minecraft rechecks survival, light
        // included, from any side.
        return direction == Direction.DOWN && !neighborState.is(Blocks.FARMLAND) ? Blocks.AIR.defaultBlockState() : state;
    }
}
