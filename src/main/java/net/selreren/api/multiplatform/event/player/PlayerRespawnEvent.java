/*
 * Holds only the respawning player in a public final field; listeners can observe but not alter
 * anything here.
 */
package net.selreren.api.multiplatform.event.player;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.world.entity.player.Player;

/**
 * Fired when a player respawn.
 */
public class PlayerRespawnEvent extends ObliviousEvent {
    public final Player player;

    public PlayerRespawnEvent(Player player) {
        this.player = player;
    }
}
