// Stand-in for Minecraft 1.21.1's Player.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public int experienceLevel;
    public int totalExperience;
    public float experienceProgress;
    private final String name;
    public AbstractContainerMenu containerMenu;

    protected Player(Level level, UUID uuid, String name) {
        super(EntityType.PLAYER, level);
        setUUID(uuid);
        this.name = name;
    }

    @Override
    public Component getName() { return Component.literal(name); }

    /** Players drop their experience whatever killed them. */
    @Override
    public boolean isAlwaysExperienceDropper() { return true; }

    @Override
    protected int getExperienceReward() { return Math.min(experienceLevel * 7, 100); }

    @Override
    public void tick() { super.tick(); }

    /** One point of damage to a living target. */
    public void attack(Entity target) {
        if (target instanceof LivingEntity living) living.setHealth(living.getHealth() - 1);
    }

    /** True when the player now sleeps (vanilla returns an Either of the problem or Unit). */
    public boolean startSleepInBed(BlockPos pos) {
        startSleeping(pos);
        return true;
    }
}
