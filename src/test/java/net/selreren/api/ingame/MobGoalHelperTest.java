/*
 * Checks that MobGoalHelper adds the break-door goal to the zombies in a level when the difficulty
 * predicate accepts the level's difficulty, and removes it again, with the zombie's canBreakDoors
 * flag following the goal.
 */
package net.selreren.api.ingame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.selreren.api.mixin.accessor.GoalSelectorAccessor;
import net.selreren.api.multiplatform.platform.goals.MobGoalHelper;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.monster.Zombie;

class MobGoalHelperTest extends InGameTest {

    @Test
    void breakDoorGoalsAreAddedAndRemovedOnTheLevelsZombies() {
        Zombie zombie = new Zombie(server.overworld());
        // The helper works on the zombies in the level, so this one must be added to the level to
        // be found.
        server.overworld().addFreshEntity(zombie);
        assertFalse(MobGoalHelper.hasBreakDoorGoal(zombie));

        // The predicate accepts every difficulty except peaceful.
        MobGoalHelper.applyBreakDoorGoalToZombies(server.overworld(), difficulty -> difficulty != Difficulty.PEACEFUL);
        assertTrue(zombie.canBreakDoors());
        // Exactly one BreakDoorGoal at priority 4, read through the accessor mixin on the zombie's
        // goal selector.
        assertEquals(List.of(4), ((GoalSelectorAccessor) zombie).getGoalSelector().getAvailableGoals().stream()
                .filter(goal -> goal.getGoal() instanceof BreakDoorGoal).map(goal -> goal.getPriority()).toList());

        MobGoalHelper.removeBreakDoorGoalsFromZombies(server.overworld());
        assertFalse(MobGoalHelper.hasBreakDoorGoal(zombie));
        assertFalse(zombie.canBreakDoors());
    }
}
