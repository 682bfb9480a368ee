// Stand-in for Minecraft 1.21.1's Mob.
package net.minecraft.world.entity;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector;
    protected final GoalSelector targetSelector;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        goalSelector = new GoalSelector(level.getProfilerSupplier());
        targetSelector = new GoalSelector(level.getProfilerSupplier());
    }

    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData groupData) {
        // Only hands back groupData, unlike vanilla, which also picks left-handedness at random
        // and adds a random follow-range bonus.
        return groupData;
    }

    @Override
    public void tick() {
        super.tick();
        if (!level().isClientSide) {
            goalSelector.tick();
            targetSelector.tick();
        }
    }
}
