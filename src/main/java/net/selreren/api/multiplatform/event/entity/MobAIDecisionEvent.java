/*
 * Pairs a mob with one AI goal and holds a cancelled flag that starts false and is the only
 * mutable state; setCancelled overwrites it, so the last listener to set it wins.
 */
package net.selreren.api.multiplatform.event.entity;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class MobAIDecisionEvent extends ObliviousEvent {
    private final Mob mob;
    private final Goal goal;
    private boolean cancelled = false;

    public MobAIDecisionEvent(Mob mob, Goal goal) {
        this.mob = mob;
        this.goal = goal;
    }

    public Mob getMob() { return mob; }
    public Goal getGoal() { return goal; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { this.cancelled = cancel; }
}
