/*
 * Carries one update between a block and a neighbor: the block's level, position and state, a
 * direction, and the neighbor's position and state, all fixed at construction. The only mutable
 * part is a cancel flag a listener can set, and nothing here acts on it.
 */
package net.selreren.api.multiplatform.event.block;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class BlockPhysicsEvent extends ObliviousEvent {
    private final LevelAccessor level;
    private final BlockPos pos;
    private final BlockState state;
    private final Direction direction;
    private final BlockPos neighborPos;
    private final BlockState neighborState;
    /**
     * setCanceled takes no argument, so once set the flag stays true for this event instance.
     */
    private boolean canceled = false;

    public BlockPhysicsEvent(LevelAccessor level, BlockPos pos, BlockState state, Direction direction, BlockPos neighborPos, BlockState neighborState) {
        this.level = level;
        this.pos = pos;
        this.state = state;
        this.direction = direction;
        this.neighborPos = neighborPos;
        this.neighborState = neighborState;
    }

    public LevelAccessor getLevel() { return level; }
    public BlockPos getPos() { return pos; }
    public BlockState getState() { return state; }
    public Direction getDirection() { return direction; }
    public BlockPos getNeighborPos() { return neighborPos; }
    public BlockState getNeighborState() { return neighborState; }

    public void setCanceled() { this.canceled = true; }
    public boolean isCanceled() { return canceled; }
}
