/*
 * Pairs a player with the container menu being opened; both are public final fields.
 */
package net.selreren.api.multiplatform.event.player;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Fired when a player opens a menu.
 */
public class PlayerOpenMenuEvent extends ObliviousEvent {
    public final Player player;
    /**
     * Holds the menu instance itself, typed AbstractContainerMenu.
     */
    public final AbstractContainerMenu menuProvider;

    public PlayerOpenMenuEvent(Player player, AbstractContainerMenu menuProvider) {
        this.player = player;
        this.menuProvider = menuProvider;
    }
}
