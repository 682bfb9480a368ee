/*
 * Immutable record of a player striking a target entity; both references are public final fields
 * read directly, with no getters and no cancel flag.
 */
package net.selreren.api.multiplatform.event.player;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Fired when a player attacks another entity.
 */
public class PlayerAttackEvent extends ObliviousEvent {
    public final Player player;
    public final Entity target;

    public PlayerAttackEvent(Player player, Entity target) {
        this.player = player;
        this.target = target;
    }
}
