// Stand-in for Minecraft 1.21.1's BreakDoorGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.function.Predicate;

import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Mob;

public class BreakDoorGoal extends Goal {
    private final Mob mob;
    private final Predicate<Difficulty> validDifficulties;

    public BreakDoorGoal(Mob mob, Predicate<Difficulty> validDifficulties) {
        this.mob = mob;
        this.validDifficulties = validDifficulties;
    }

    /** Stand-in: there are no doors, so only the level's difficulty decides. */
    @Override
    public boolean canUse() { return validDifficulties.test(mob.level().getDifficulty()); }
}
