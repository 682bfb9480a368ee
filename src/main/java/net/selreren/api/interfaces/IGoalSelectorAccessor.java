package net.selreren.api.interfaces;

import net.minecraft.world.entity.Mob;

/**
 * Duck interface allowing access to custom fields injected into
 * {@link net.minecraft.world.entity.ai.goal.GoalSelector} by
 * {@link net.selreren.api.mixin.entity.GoalSelectorMixin}.
 */
public interface IGoalSelectorAccessor {

    /**
     * Sets the mob which owns this goal selector.
     *
     * @param mob The owner mob.
     */
    void runic$setOwnerMob(final Mob mob);

    /**
     * Gets the mob which owns this goal selector.
     *
     * @return The owner mob.
     */
    Mob runic$getOwnerMob();

    /**
     * Sets the selector type.
     *
     * @param type The selector type.
     */
    void runic$setSelectorType(final String type);

    /**
     * Gets the selector type.
     *
     * @return The selector type.
     */
    String runic$getSelectorType();
}
