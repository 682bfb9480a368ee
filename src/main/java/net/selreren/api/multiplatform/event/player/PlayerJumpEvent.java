/*
 * Holds only the player that jumped, as a public final field; there is nothing to change or
 * cancel.
 */
package net.selreren.api.multiplatform.event.player;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.world.entity.player.Player;

/**
 * Fired when a player jumps.
 */
public class PlayerJumpEvent extends ObliviousEvent {
    public final Player player;

    public PlayerJumpEvent(Player player) {
        this.player = player;
    }
}
