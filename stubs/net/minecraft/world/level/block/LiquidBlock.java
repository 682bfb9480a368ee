// Stand-in for Minecraft 1.21.1's LiquidBlock: lava with water beside or above hardens.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;

public class LiquidBlock extends Block {
    public LiquidBlock(FlowingFluid fluid) { super(fluid); }

    @Override
    public void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        // The result is dropped, so no fluid tick is scheduled, unlike vanilla; and hardening
        // always gives obsidian, where vanilla gives cobblestone for flowing lava.
        shouldSpreadLiquid(level, pos, state);
    }

    private boolean shouldSpreadLiquid(Level level, BlockPos pos, BlockState state) {
        if (state.getFluidState().is(FluidTags.LAVA))
            for (Direction d : Direction.values())
                if (d != Direction.DOWN && level.getFluidState(pos.relative(d)).is(FluidTags.WATER))
                    return !level.setBlock(pos, Blocks.OBSIDIAN.defaultBlockState(), 3);
        return true;
    }
}
