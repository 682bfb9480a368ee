// Stand-in for Minecraft 1.21.1's LevelAccessor.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.LevelData;

public interface LevelAccessor {
    boolean isClientSide();
    /** Null on the client. */
    MinecraftServer getServer();
    LevelData getLevelData();
    Difficulty getDifficulty();
    BlockState getBlockState(BlockPos pos);
    FluidState getFluidState(BlockPos pos);
    boolean setBlock(BlockPos pos, BlockState state, int flags);
}
