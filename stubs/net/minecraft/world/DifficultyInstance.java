// Stand-in for Minecraft 1.21.1's DifficultyInstance.
package net.minecraft.world;

import net.minecraft.util.Mth;

public class DifficultyInstance {
    private final Difficulty base;
    private final float effectiveDifficulty;

    /** The base id, from three quarters of it on a new world up to all of it after 60 days. */
    public DifficultyInstance(Difficulty base, long levelTime) {
        this.base = base;
        this.effectiveDifficulty = base.getId() * (0.75F + 0.25F * (float) Mth.clamp(levelTime / 1440000.0, 0.0, 1.0));
    }

    public Difficulty getDifficulty() { return base; }
    public boolean isHarderThan(float value) { return effectiveDifficulty > value; }
}
