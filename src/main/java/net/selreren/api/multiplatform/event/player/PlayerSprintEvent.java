/*
 * Reports a player with a sprinting boolean, so one event type carries both the true and false
 * states; both fields are public final.
 */
package net.selreren.api.multiplatform.event.player;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.world.entity.player.Player;

/**
 * Fired when a player sprints.
 */
public class PlayerSprintEvent extends ObliviousEvent {
    public final Player player;
    public final boolean sprinting;

    public PlayerSprintEvent(Player player, boolean sprinting) {
        this.player = player;
        this.sprinting = sprinting;
    }
}
