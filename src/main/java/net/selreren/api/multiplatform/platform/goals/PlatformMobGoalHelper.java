/*
 * Declares the zombie break-door goal operations each platform must implement; get looks up the
 * active implementation through PlatformServices, so callers reach it without naming a concrete
 * class.
 */
package net.selreren.api.multiplatform.platform.goals;

import java.util.function.Predicate;

import net.selreren.api.multiplatform.platform.PlatformServices;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.monster.Zombie;

public interface PlatformMobGoalHelper {
    boolean hasBreakDoorGoal(Zombie zombie);
    void removeBreakDoorGoals(Zombie zombie);
    void addBreakDoorGoal(Zombie zombie, int priority, Predicate<Difficulty> requiredDiff);
    static PlatformMobGoalHelper get () {
        return PlatformServices.getMobGoalHelper();
    }
}
