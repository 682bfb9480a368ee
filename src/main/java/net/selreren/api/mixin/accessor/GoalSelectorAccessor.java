package net.selreren.api.mixin.accessor;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.GoalSelector;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Targets Mob, not GoalSelector: this reads the goalSelector field from a mob instance.
 */
@Mixin(Mob.class)
public interface GoalSelectorAccessor {

    /**
     * Gets the goal selector associated with this mob.
     *
     * @return The goal selector.
     */
    @Accessor("goalSelector")
    GoalSelector getGoalSelector();
}
