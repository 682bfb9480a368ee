// Stand-in for Minecraft 1.21.1's PortalShape: 2 wide, 3 high from the bottom-left inner block, framed by obsidian.
package net.minecraft.world.level.portal;

import java.util.Optional;

import net.minecraft.core.*;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public record PortalShape(LevelAccessor level, BlockPos bottomLeft, Direction.Axis axis) {
    /** Present when the inner blocks are air or fire and all around them obsidian. */
    public static Optional<PortalShape> findEmptyPortalShape(LevelAccessor level, BlockPos bottomLeft, Direction.Axis axis) {
        PortalShape shape = new PortalShape(level, bottomLeft, axis);
        for (int x = -1; x < 3; x++)
            for (int y = -1; y < 4; y++) {
                var s = level.getBlockState(shape.at(x, y));
                if (x >= 0 && x < 2 && y >= 0 && y < 3 ? !s.isAir() && !s.is(Blocks.FIRE) : !s.is(Blocks.OBSIDIAN)) return Optional.empty();
            }
        return Optional.of(shape);
    }

    public void createPortalBlocks() {
        for (int i = 0; i < 6; i++) level.setBlock(at(i % 2, i / 2), Blocks.NETHER_PORTAL.defaultBlockState(), 18);
    }

    private BlockPos at(int x, int y) { return axis == Direction.Axis.X ? bottomLeft.offset(x, y, 0) : bottomLeft.offset(0, y, x); }
}
