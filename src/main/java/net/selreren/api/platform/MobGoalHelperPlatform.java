/*
 * Implements the goal-helper service for zombies. It reads the zombie's GoalSelector through the
 * accessor mixin, then checks for, removes or adds BreakDoorGoal entries on it.
 */
package net.selreren.api.platform;

import java.util.function.Predicate;

import net.selreren.api.mixin.accessor.GoalSelectorAccessor;
import net.selreren.api.multiplatform.platform.goals.PlatformMobGoalHelper;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.monster.Zombie;

/**
 * The platform's goal helper, found through META-INF/services; works on the zombie's goal selector
 * read through GoalSelectorAccessor.
 */
public class MobGoalHelperPlatform implements PlatformMobGoalHelper {

    /**
     * The interface cast works only when the accessor mixin is applied to the zombie's class.
     */
    private static GoalSelector goals(Zombie zombie) {
        return ((GoalSelectorAccessor) zombie).getGoalSelector();
    }

    @Override
    public boolean hasBreakDoorGoal(Zombie zombie) {
        // Searches every available wrapped goal, so a BreakDoorGoal counts whether or not it is
        // running.
        return goals(zombie).getAvailableGoals().stream().anyMatch(goal -> goal.getGoal() instanceof BreakDoorGoal);
    }

    @Override
    public void removeBreakDoorGoals(Zombie zombie) {
        // Removes every BreakDoorGoal, whatever its priority.
        goals(zombie).removeAllGoals(goal -> goal instanceof BreakDoorGoal);
    }

    @Override
    public void addBreakDoorGoal(Zombie zombie, int priority, Predicate<Difficulty> requiredDiff) {
        // Does not check for an existing door goal; calling this twice leaves two of them unless
        // removeBreakDoorGoals runs first.
        goals(zombie).addGoal(priority, new BreakDoorGoal(zombie, requiredDiff));
    }
}
