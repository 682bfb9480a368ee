// Stand-in for Minecraft 1.21.1's HoeItem: useOn takes the player, level and position, not a UseOnContext.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class HoeItem extends Item {
    /** Tills dirt into farmland. */
    public boolean useOn(Player player, Level level, BlockPos pos) {
        return level.getBlockState(pos).is(Blocks.DIRT) && level.setBlock(pos, Blocks.FARMLAND.defaultBlockState(), 11);
    }
}
