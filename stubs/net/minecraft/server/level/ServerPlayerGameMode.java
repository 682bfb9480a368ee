// Stand-in for Minecraft 1.21.1's ServerPlayerGameMode.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;

public class ServerPlayerGameMode {
    protected final ServerPlayer player;
    private GameType gameModeForPlayer = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    public GameType getGameModeForPlayer() { return gameModeForPlayer; }

    public boolean destroyBlock(BlockPos pos) {
        // Only sets the block to air: no drops, game-mode checks or events, unlike vanilla.
        return !player.level().getBlockState(pos).isAir() && player.level().setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }
}
