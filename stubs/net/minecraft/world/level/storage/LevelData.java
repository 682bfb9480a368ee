// Stand-in for Minecraft 1.21.1's LevelData.
package net.minecraft.world.level.storage;

import net.minecraft.world.Difficulty;

/**
 * Minecraft's LevelData is an interface; here it is a class holding plain fields.
 */
public class LevelData {
    private long gameTime;
    private long dayTime;
    private boolean raining;
    private boolean thundering;
    private Difficulty difficulty = Difficulty.NORMAL;

    public long getGameTime() { return gameTime; }
    public void setGameTime(long time) { gameTime = time; }
    public long getDayTime() { return dayTime; }
    public void setDayTime(long time) { dayTime = time; }
    public boolean isRaining() { return raining; }
    public void setRaining(boolean v) { raining = v; }
    public boolean isThundering() { return thundering; }
    public void setThundering(boolean v) { thundering = v; }
    public Difficulty getDifficulty() { return difficulty; }
    public void setDifficulty(Difficulty d) { difficulty = d; }
}
