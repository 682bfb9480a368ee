// Stand-in for Minecraft 1.21.1's FarmBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

public class FarmBlock extends Block {
    public FarmBlock() { super(Fluids.EMPTY); }

    public static void turnToDirt(Entity entity, BlockState state, Level level, BlockPos pos) {
        // The entity is ignored; Minecraft also pushes entities up onto the dirt.
        level.setBlock(pos, Blocks.DIRT.defaultBlockState(), 3);
    }
}
