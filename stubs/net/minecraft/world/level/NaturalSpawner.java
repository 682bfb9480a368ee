// Stand-in for Minecraft 1.21.1's NaturalSpawner.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public final class NaturalSpawner {
    /** True when the place holds neither a block nor a fluid. */
    public static boolean isValidEmptySpawnBlock(LevelAccessor level, BlockPos pos, BlockState state, FluidState fluid, EntityType<?> type) {
        return state.isAir() && fluid.isEmpty();
    }
}
