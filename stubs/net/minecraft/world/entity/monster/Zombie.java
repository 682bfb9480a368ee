// Stand-in for Minecraft 1.21.1's Zombie.
package net.minecraft.world.entity.monster;

import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.level.Level;

public class Zombie extends Mob {
    private final BreakDoorGoal breakDoorGoal = new BreakDoorGoal(this, d -> d == Difficulty.HARD);
    private boolean canBreakDoors;

    public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }

    public Zombie(Level level) { this(EntityType.ZOMBIE, level); }

    public boolean canBreakDoors() { return canBreakDoors; }

    /** Adds the zombie's own break-door goal (priority 1) or removes it. */
    public void setCanBreakDoors(boolean canBreakDoors) {
        // No ground-navigation check and no door opening set on the navigation, unlike vanilla.
        if (this.canBreakDoors == canBreakDoors) return;
        this.canBreakDoors = canBreakDoors;
        if (canBreakDoors) goalSelector.addGoal(1, breakDoorGoal);
        else goalSelector.removeGoal(breakDoorGoal);
    }
}
