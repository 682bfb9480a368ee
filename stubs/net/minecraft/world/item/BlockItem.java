// Stand-in for Minecraft 1.21.1's BlockItem: place takes the player, level and position, not a BlockPlaceContext.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block) { this.block = block; }

    public boolean place(Player player, Level level, BlockPos pos) {
        return level.getBlockState(pos).isAir() && level.setBlock(pos, block.defaultBlockState(), 11);
    }
}
