// Stand-in for Minecraft 1.21.1's BaseFireBlock: lights nether portals.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.portal.PortalShape;

public abstract class BaseFireBlock extends Block {
    protected BaseFireBlock() { super(Fluids.EMPTY); }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        // Tries only the X axis from the fire's own spot; Minecraft also tries Z.
        PortalShape.findEmptyPortalShape(level, pos, Direction.Axis.X).ifPresent(PortalShape::createPortalBlocks);
    }
}
