// Stand-in for Minecraft 1.21.1's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
    private final Block owner;
    private final FluidState fluidState;
    public final int age; // in place of block properties: a crop's age

    public BlockState(Block owner, FluidState fluidState, int age) { this.owner = owner; this.fluidState = fluidState; this.age = age; }

    public Block getBlock() { return owner; }
    public boolean is(Block block) { return owner == block; }
    public boolean isAir() { return owner == Blocks.AIR; }
    public FluidState getFluidState() { return fluidState; }

    /** NeoForge's hook: the experience that breaking this state drops. */
    public int getExpDrop(LevelAccessor level, BlockPos pos, Entity breaker) { return owner.experience; }
}
