/*
 * Captures a player together with the keys of the dimension left and the dimension entered; all
 * three are public final fields set once in the constructor.
 */
package net.selreren.api.multiplatform.event.player;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Fired when a player changes dimension.
 */
public class PlayerChangeDimensionEvent extends ObliviousEvent {
    public final Player player;
    public final ResourceKey<Level> fromDimension;
    public final ResourceKey<Level> toDimension;

    /**
     * Arguments map in order: from becomes fromDimension, to becomes toDimension.
     */
    public PlayerChangeDimensionEvent(Player player, ResourceKey<Level> from, ResourceKey<Level> to) {
        this.player = player;
        this.fromDimension = from;
        this.toDimension = to;
    }
}
