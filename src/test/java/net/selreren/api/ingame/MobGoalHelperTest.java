package net.selreren.api.ingame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
        server.overworld().addFreshEntity(zombie);
        assertFalse(MobGoalHelper.hasBreakDoorGoal(zombie));

        MobGoalHelper.applyBreakDoorGoalToZombies(server.overworld(), difficulty -> difficulty != Difficulty.PEACEFUL);
        assertTrue(MobGoalHelper.hasBreakDoorGoal(zombie));
        assertTrue(zombie.canBreakDoors());
        assertTrue(((GoalSelectorAccessor) zombie).getGoalSelector().getAvailableGoals().stream()
                .anyMatch(goal -> goal.getPriority() == 4 && goal.getGoal() instanceof BreakDoorGoal));

        MobGoalHelper.removeBreakDoorGoalsFromZombies(server.overworld());
        assertFalse(MobGoalHelper.hasBreakDoorGoal(zombie));
        assertFalse(zombie.canBreakDoors());
        assertEquals(0, ((GoalSelectorAccessor) zombie).getGoalSelector().getAvailableGoals().stream().filter(goal -> goal.getGoal() instanceof BreakDoorGoal).count());
    }
}
