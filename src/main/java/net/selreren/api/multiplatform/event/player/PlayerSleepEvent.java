/*
 * Gives listeners the player and bed position and lets them set a cancelled flag, which is the
 * only mutable state.
 */
package net.selreren.api.multiplatform.event.player;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

/**
 * Fired when a player starts sleeping
 */
public class PlayerSleepEvent extends ObliviousEvent {
    public final Player player;
    public final BlockPos bedPos;
    /**
     * Defaults to false by Java field initialization; the constructor never sets it.
     */
    private boolean cancelled;

    public PlayerSleepEvent(Player player, BlockPos bedPos) {
        this.player = player;
        this.bedPos = bedPos;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
