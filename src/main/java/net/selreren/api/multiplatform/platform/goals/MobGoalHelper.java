package net.selreren.api.multiplatform.platform.goals;

import java.util.function.Predicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.monster.Zombie;

public class MobGoalHelper {
    /**
     * Checks if a zombie has a BreakDoorGoal.
     *
     * @param zombie The zombie to check.
     * @return true if the zombie has a BreakDoorGoal, false otherwise.
     */
    public static boolean hasBreakDoorGoal(Zombie zombie) {
        return PlatformMobGoalHelper.get().hasBreakDoorGoal(zombie);
    }

    public static void removeBreakDoorGoal(Zombie zombie) {
        PlatformMobGoalHelper.get().removeBreakDoorGoals(zombie);
    }

    /**
     * Adds a BreakDoorGoal to the zombie.
     *
     * @param zombie          The zombie to add the goal to.
     * @param priority       The priority of the goal.
     * @param requiredDiff   Tests the difficulties for which the goal is active.
     */
    public static void addBreakDoorGoal(Zombie zombie, int priority, Predicate<Difficulty> requiredDiff) {
        PlatformMobGoalHelper.get().addBreakDoorGoal(zombie, priority, requiredDiff);
    }

    /**
     * Leaves each zombie with exactly one break-door goal at fixed priority 4. requiredDiff is
     * passed through unchanged, but setCanBreakDoors is forced true on every difficulty.
     */
    public static void applyBreakDoorGoalToZombies(ServerLevel level, Predicate<Difficulty> requiredDiff) {
        // Only zombies that getEntitiesOfClass finds inside the world border's bounding box are
        // changed; zombies that spawn later get no goal from this.
        level.getEntitiesOfClass(Zombie.class, level.getWorldBorder().getCollisionShape().bounds())
                .forEach(zombie -> {
                    // Allow zombie to break doors
                    zombie.setCanBreakDoors(true);
                    // Remove existing goals to avoid duplicates
                    removeBreakDoorGoal(zombie);
                    // Add the goal at priority 4
                    addBreakDoorGoal(zombie, 4, requiredDiff);
                });
    }

    public static void removeBreakDoorGoalsFromZombies(ServerLevel level) {
        level.getEntitiesOfClass(Zombie.class, level.getWorldBorder().getCollisionShape().bounds())
                .forEach(zombie -> {
                    removeBreakDoorGoal(zombie);
                    // Door breaking stays on only when the level is on HARD; on any other
                    // difficulty setCanBreakDoors is given false.
                    zombie.setCanBreakDoors(level.getDifficulty() == Difficulty.HARD);
                });
    }
}
