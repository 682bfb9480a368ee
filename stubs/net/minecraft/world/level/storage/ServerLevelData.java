// Stand-in for Minecraft 1.21.1's ServerLevelData.
package net.minecraft.world.level.storage;

/**
 * Minecraft's ServerLevelData is an interface; here it is a class whose fields start at zero.
 */
public class ServerLevelData extends LevelData {
    private int clearWeatherTime;
    private int rainTime;
    private int wanderingTraderSpawnDelay;
    private int wanderingTraderSpawnChance;

    public int getClearWeatherTime() { return clearWeatherTime; }
    public void setClearWeatherTime(int t) { clearWeatherTime = t; }
    public int getRainTime() { return rainTime; }
    public void setRainTime(int t) { rainTime = t; }
    public int getWanderingTraderSpawnDelay() { return wanderingTraderSpawnDelay; }
    public void setWanderingTraderSpawnDelay(int d) { wanderingTraderSpawnDelay = d; }
    public int getWanderingTraderSpawnChance() { return wanderingTraderSpawnChance; }
    public void setWanderingTraderSpawnChance(int c) { wanderingTraderSpawnChance = c; }
}
