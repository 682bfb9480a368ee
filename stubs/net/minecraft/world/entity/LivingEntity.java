// Stand-in for Minecraft 1.21.1's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private boolean sprinting;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    public boolean isSprinting() { return sprinting; }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }

    /** Death: the experience drops as an orb when this entity always drops it. */
    public void die() {
        if (isAlwaysExperienceDropper()) level().addFreshEntity(new ExperienceOrb(level(), getX(), getY(), getZ(), getExperienceReward()));
    }

    public boolean isAlwaysExperienceDropper() { return false; }
    protected int getExperienceReward() { return 0; }
}
